/*
 * Holds one page of reviews as parsed from the server's JSON: the page counts at the top and one
 * RowsBean per review. There are only getters, so values come in solely through JSON parsing by
 * field name, and a missing key leaves 0 or null.
 */
package com.shop.commodity.bean;

import java.util.List;

/**
 * Data of comment/selectAllComment: one page of a goods subject's reviews.
 */
public class EvaluationBean {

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

    /**
     * One review: who wrote it, the text, a float rating, the goods' chosen attribute values, the
     * time as a server string and any attached image URLs, which are null when the key is absent.
     */
    public static class RowsBean {
        private String userImg;
        private String userNickname;
        private String content;
        private float commentLevel;
        private String goodAttrsName;
        private String createdTime;
        private List<String> contentImgs;

        public String getUserImg() {
            return userImg;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getContent() {
            return content;
        }

        public float getCommentLevel() {
            return commentLevel;
        }

        public String getGoodAttrsName() {
            return goodAttrsName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public List<String> getContentImgs() {
            return contentImgs;
        }
    }
}
