/*
 * Holds the per-user counters that the user/myInfo request in HomeService returns: collections,
 * coupons, points, history, and the four order-state counts. Every field is an int with a getter
 * and setter, and nothing here checks ranges.
 */
package com.shop.main.bean;

/**
 * Any counter never set stays at Java's int default of 0, so a missing count reads the same as a
 * true zero.
 */
public class UserInfoBean {
    // 收藏商品数量
    private int collect;
    // 优惠券数量
    private int coupon;
    // 积分数量
    private int score;
    // 浏览记录数量
    private int history;
    // 待付款
    private int waitPay;
    // 待收货
    private int waitReceiving;
    // 待评价
    private int waitComment;
    // 售后/退款
    private int waitAfter;

    /**
     * Prints all eight counters in declaration order, for example "UserInfoBean{collect=0,
     * coupon=2, ...}", which helps when logging the decoded response.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "collect=" + collect +
                ", coupon=" + coupon +
                ", score=" + score +
                ", history=" + history +
                ", waitPay=" + waitPay +
                ", waitReceiving=" + waitReceiving +
                ", waitComment=" + waitComment +
                ", waitAfter=" + waitAfter +
                '}';
    }

    /**
     * The accessors come in get/set pairs with no extra logic. A setter accepts any int, including
     * negative values.
     */
    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getHistory() {
        return history;
    }

    public void setHistory(int history) {
        this.history = history;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getWaitReceiving() {
        return waitReceiving;
    }

    public void setWaitReceiving(int waitReceiving) {
        this.waitReceiving = waitReceiving;
    }

    public int getWaitComment() {
        return waitComment;
    }

    public void setWaitComment(int waitComment) {
        this.waitComment = waitComment;
    }

    public int getWaitAfter() {
        return waitAfter;
    }

    public void setWaitAfter(int waitAfter) {
        this.waitAfter = waitAfter;
    }
}
