/*
 * Carries the user id, order id, a refund flag and an stt string for the order operations in
 * UserService: cancel, confirm receipt, order detail, and opening the after-sales or comment page.
 * As a Parcelable it is written and read field by field in one fixed order.
 */
package com.shop.user.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单操作
 */
public class OrderOperatReq implements Parcelable {
    private String userId;

    private String orderId;

    private boolean canRefund;

    private String stt;

    public String getStt() {
        return stt;
    }

    public void setStt(String stt) {
        this.stt = stt;
    }

    public boolean isCanRefund() {
        return canRefund;
    }

    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderOperatReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.orderId);
        // canRefund goes out as a single byte, 1 for true and 0 for false, and the Parcel
        // constructor turns any nonzero byte back into true.
        dest.writeByte(this.canRefund ? (byte) 1 : (byte) 0);
        dest.writeString(this.stt);
    }

    /**
     * Reads in exactly the write order: userId, orderId, canRefund, stt. A new field has to be
     * added at the same position in both methods.
     */
    protected OrderOperatReq(Parcel in) {
        this.userId = in.readString();
        this.orderId = in.readString();
        this.canRefund = in.readByte() != 0;
        this.stt = in.readString();
    }

    public static final Parcelable.Creator<OrderOperatReq> CREATOR = new Parcelable.Creator<OrderOperatReq>() {
        @Override
        public OrderOperatReq createFromParcel(Parcel source) {
            return new OrderOperatReq(source);
        }

        @Override
        public OrderOperatReq[] newArray(int size) {
            return new OrderOperatReq[size];
        }
    };
}
