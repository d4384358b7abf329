/*
 * Holds the pay-type data that CommodifyService.payTypeList returns inside BaseNetModel: two lists
 * of entries, each with a bank name, a sort number and a status. Plain getters and setters are its
 * only logic, and both lists stay null until a setter or the response parser fills them.
 */
package com.shop.commodity.bean;

import java.util.List;

public class PayTypeListBean {

    /**
     * Entries here carry a check flag that entries in topPayList lack.
     */
    private List<PayListBean> payList;
    private List<TopPayListBean> topPayList;

    public List<PayListBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayListBean> payList) {
        this.payList = payList;
    }

    public List<TopPayListBean> getTopPayList() {
        return topPayList;
    }

    public void setTopPayList(List<TopPayListBean> topPayList) {
        this.topPayList = topPayList;
    }

    /**
     * Entry type of topPayList; its sortNo is Object and its status is a String, the reverse of
     * PayListBean.
     */
    public static class TopPayListBean {

        private String bankName;
        /**
         * Typed Object, so it keeps whatever value the parser supplies instead of forcing an int.
         */
        private Object sortNo;
        private String status;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public Object getSortNo() {
            return sortNo;
        }

        public void setSortNo(Object sortNo) {
            this.sortNo = sortNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class PayListBean {
        /**
         * A primitive field, so it starts false until set.
         */
        private boolean check;
        private String bankName;
        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        private int sortNo;
        private Object status;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }
    }
}
