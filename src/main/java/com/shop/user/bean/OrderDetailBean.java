/*
 * Holds one order as read from the order detail response: an order header in OrderEntityBean and
 * its item lines in OrderInfoListBean. The classes expose getters only, so nothing shown here
 * writes the fields. Any key the response lacks keeps its Java default of null, 0 or false.
 */
package com.shop.user.bean;

import java.util.List;

/**
 * One order with its items (order/orderInfoDetail).
 */
public class OrderDetailBean {
    /**
     * Read through isCanComment(), and false unless the response sets it.
     */
    private boolean canComment;
    private OrderEntityBean orderEntity;
    /**
     * Null until filled, so callers that iterate it should check first.
     */
    private List<OrderInfoListBean> orderInfoList;

    public boolean isCanComment() {
        return canComment;
    }

    public OrderEntityBean getOrderEntity() {
        return orderEntity;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Order-wide data: who receives it, where it goes, the totals, the order number and the pay
     * type.
     */
    public static class OrderEntityBean {
        private String uuid;
        private int status;
        private String consignee;
        private String contact;
        private String area;
        private String address;
        /**
         * Both totals are kept as text, so any arithmetic or comparison needs the caller to parse
         * them first.
         */
        private String totalPrice;
        private String origTotalPrice;
        private String orderNo;
        private String createdTime;
        private int payType;

        public String getUuid() {
            return uuid;
        }

        public int getStatus() {
            return status;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getContact() {
            return contact;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOrigTotalPrice() {
            return origTotalPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getPayType() {
            return payType;
        }
    }

    /**
     * One bought item of the order, with its own uuid, quantity, line total and status.
     */
    public static class OrderInfoListBean {
        private String uuid;
        /** The order's uuid. */
        private String userOrderId;
        private String orderNo;
        private String goodName;
        private String goodAttrValue;
        private String skuUrl;
        private int goodNum;
        private String totalPrice;
        private int status;

        public String getUuid() {
            return uuid;
        }

        public String getUserOrderId() {
            return userOrderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodAttrValue() {
            return goodAttrValue;
        }

        public String getSkuUrl() {
            return skuUrl;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public int getStatus() {
            return status;
        }
    }
}
