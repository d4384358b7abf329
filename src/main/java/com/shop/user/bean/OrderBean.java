/*
 * Holds one page of the user's orders with the page count. Each row describes a whole order: its
 * number, its status code, and whether refund or review is allowed. It also has one picture URL
 * per item, and a name, attributes, count, price and item id that describe an order's item.
 */
package com.shop.user.bean;

import java.util.List;

/**
 * One page of the user's orders (order/selectOrderInfo).
 */
public class OrderBean {
    private int totalPage;
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * uuid identifies the order, while orderInfoId identifies one of its items.
         */
        private String uuid;
        private String orderNo;
        /**
         * status is a bare int code.
         */
        private int status;
        private boolean canRefund;
        private boolean canComment;
        /** One image per item of the order. */
        private List<String> imgsUrl;
        private String goodName;
        private String goodAttrValue;
        /**
         * goodsNum is an int, while totalPrice is text as received.
         */
        private int goodsNum;
        private String totalPrice;
        /** The item's id when the order holds one item. */
        private String orderInfoId;

        public String getUuid() {
            return uuid;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        public boolean isCanRefund() {
            return canRefund;
        }

        public boolean isCanComment() {
            return canComment;
        }

        public List<String> getImgsUrl() {
            return imgsUrl;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodAttrValue() {
            return goodAttrValue;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOrderInfoId() {
            return orderInfoId;
        }
    }
}
