/*
 * Read-only reply holder for a card's bank name and type plus the list of supported banks, each
 * exposing just an item name; there are no setters, so only deserialisation fills it.
 */
package com.example.pay.bean;

import java.util.List;

/**
 * 描述: 卡号所属银行与支持的银行列表(bank/getBankAndUser)
 */
public class BankListBean {
    private String bankName;
    private String bankType;
    private List<BankDataListBean> bankDataList;

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public List<BankDataListBean> getBankDataList() {
        return bankDataList;
    }

    public static class BankDataListBean {
        private String itemName;

        public String getItemName() {
            return itemName;
        }
    }
}
