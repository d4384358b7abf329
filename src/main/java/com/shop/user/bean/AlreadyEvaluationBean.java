/*
 * Holds one page of review rows; the shape is the same for reviews written and items still
 * waiting. totalPage gives the number of pages.
 */
package com.shop.user.bean;

import java.util.List;

/**
 * One page of reviews written (comment/selectUserComment) or of items waiting for one (comment/selectWaitComment).
 */
public class AlreadyEvaluationBean {
    private int totalPage;
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /** The review's id (written) or the order item's id (waiting). */
        private String uuid;
        private String goodName;
        private String skuUrl;
        private String goodAttrValue;
        /**
         * commentLevel is an int, so it reads 0 if it was never filled.
         */
        private int commentLevel;

        public String getUuid() {
            return uuid;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getSkuUrl() {
            return skuUrl;
        }

        public String getGoodAttrValue() {
            return goodAttrValue;
        }

        public int getCommentLevel() {
            return commentLevel;
        }
    }
}
