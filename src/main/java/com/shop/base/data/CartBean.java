/*
 * One page of the cart reply: paging totals plus this page's rows. Each row is one product with
 * its chosen attributes, quantity, price and checked state.
 */
package com.shop.base.data;

import java.util.List;

/**
 * One page of the user's cart (data of good/getUserShoppingCart).
 */
public class CartBean {

    /**
     * Compare the requested page number with this value to decide whether more pages remain; with
     * totalPage 3, pages 1 to 3 exist.
     */
    private int totalPage;
    private int count;
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public int getCount() {
        return count;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /** the cart row's id */
        private String uuid;
        private String goodId;
        private String goodName;
        private String goodImg;
        private String goodAttrValue;
        private int goodNum;
        /**
         * Kept as the server's text, so it must be parsed before any arithmetic on totals.
         */
        private String price;
        /** 1: checked */
        private int isCheck;

        public String getUuid() {
            return uuid;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public String getGoodAttrValue() {
            return goodAttrValue;
        }

        public int getGoodNum() {
            return goodNum;
        }

        /**
         * The setters let a row's quantity or checked state change in place without refetching the
         * page.
         */
        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public String getPrice() {
            return price;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
