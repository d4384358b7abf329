/*
 * Holds one full review as received: the writer, the score and time, the reviewed item, and the
 * text and pictures. The class has only getters.
 */
package com.shop.user.bean;

import java.util.List;

/**
 * One review (comment/selectCommentDetail).
 */
public class EvaluationDetailBean {
    private String userImg;
    private String userNickname;
    private int commentLevel;
    /**
     * createdTime is text as sent, not a parsed date.
     */
    private String createdTime;
    private String skuUrl;
    private String goodAttrValue;
    private String goodName;
    private String content;
    /**
     * These are picture URLs; if the list was never filled, it stays null.
     */
    private List<String> contentImgs;

    public String getUserImg() {
        return userImg;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getSkuUrl() {
        return skuUrl;
    }

    public String getGoodAttrValue() {
        return goodAttrValue;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getContent() {
        return content;
    }

    public List<String> getContentImgs() {
        return contentImgs;
    }
}
