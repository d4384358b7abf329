/*
 * Carries the goods, price and ids that an after-sale or review screen needs. One screen sets it
 * field by field, and the next reads it after it travels in an Intent. writeToParcel and the
 * Parcel constructor move the seven fields in one fixed order, and CREATOR lets the platform
 * rebuild it on the other side.
 */
package com.shop.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The goods an after-sale or review screen is about, passed from screen to screen.
 */
public class GoodsInfoBean implements Parcelable {
    private String goodsTitle;
    private String goodsAttr;
    private String goodsImage;
    private String userId;
    private String orderPrice;
    /** The order item's id. */
    private String orderInfoId;
    /**
     * refundType is an int, so it reads 0 if it was never set.
     */
    private int refundType;

    public GoodsInfoBean() {
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public void setGoodsAttr(String goodsAttr) {
        this.goodsAttr = goodsAttr;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in GoodsInfoBean(Parcel): six strings, then the int.
        dest.writeString(goodsTitle);
        dest.writeString(goodsAttr);
        dest.writeString(goodsImage);
        dest.writeString(userId);
        dest.writeString(orderPrice);
        dest.writeString(orderInfoId);
        dest.writeInt(refundType);
    }

    /**
     * A field added to the class must be written and read at the same place in both methods, or it
     * is lost or shifts every later value.
     */
    protected GoodsInfoBean(Parcel in) {
        goodsTitle = in.readString();
        goodsAttr = in.readString();
        goodsImage = in.readString();
        userId = in.readString();
        orderPrice = in.readString();
        orderInfoId = in.readString();
        refundType = in.readInt();
    }

    /**
     * The platform uses this to rebuild one bean, or an array of them, from a Parcel.
     */
    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel source) {
            return new GoodsInfoBean(source);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            return new GoodsInfoBean[size];
        }
    };
}
