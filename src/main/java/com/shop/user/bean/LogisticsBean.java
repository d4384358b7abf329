/*
 * Holds one shipment's courier name and tracking number. detailInfo nests the delivery state and
 * the list of tracking steps, and each step is a place description and a time, both as text.
 */
package com.shop.user.bean;

import java.util.List;

/**
 * Courier and tracking of one shipment (order/selectDeliverInfo).
 */
public class LogisticsBean {
    private String expressNum;
    private String expressName;
    private DetailInfoBean detailInfo;

    public String getExpressNum() {
        return expressNum;
    }

    public String getExpressName() {
        return expressName;
    }

    public DetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    /**
     * If detailInfo was never filled it is null, and then neither a state nor any steps are
     * available.
     */
    public static class DetailInfoBean {
        /** "3" = delivered. */
        private String state;
        /** Newest first. */
        private List<TracesBean> traces;

        public String getState() {
            return state;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {
            /**
             * acceptStation is the text of one step; acceptTime is its time, kept as a string.
             */
            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
