/*
 * Holds one page of goods parsed from a reply. totalPage gives the number of pages, so a caller
 * can compare it with the page it asked for.
 */
package com.shop.main.bean;

import java.util.List;

/**
 * One page of goods, the data of good/selectGoodBylabel and good/selectGoodByFilter.
 */
public class GoodsBean {
    private int totalPage;
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String uuid;
        private String goodName;
        private String goodImg;
        /**
         * The price is text and is shown as received.
         */
        private String price;

        public String getUuid() {
            return uuid;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public String getPrice() {
            return price;
        }
    }
}
