/*
 * Carries one page of after-sale rows plus the page count, which lets a pager tell whether more
 * pages remain. Only getters exist, and fields missing from the response stay 0 or null.
 */
package com.shop.user.bean;

import java.util.List;

/**
 * One page of the user's after-sale records (after/afterSalesList).
 */
public class RefundBean {
    private int totalPage;
    /**
     * Null until filled, so check before iterating.
     */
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
        private String skuUrl;
        private String goodAttr;
        private int goodNum;
        /**
         * Kept as text, so parse it before any sum.
         */
        private String price;
        /** 1 审核中, 2 审核通过, 3 审核不通过, 4 退款成功, 5 已取消. */
        private int status;
        /** 1 退款, 2 退款退货, 3 换货/退货. */
        private int type;

        public String getUuid() {
            return uuid;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getSkuUrl() {
            return skuUrl;
        }

        public String getGoodAttr() {
            return goodAttr;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
