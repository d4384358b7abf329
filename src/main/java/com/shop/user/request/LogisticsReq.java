/*
 * Carries the ids of one shipment between screens inside an Intent by implementing Parcelable,
 * then serves as the request body unchanged. writeToParcel and the Parcel constructor must keep
 * the same field order, since a Parcel is read back by position.
 */
package com.shop.user.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shipment to track: passed to LogisticsActivity and sent as is.
 */
public class LogisticsReq implements Parcelable {
    private String orderId;
    private String userId;
    private String orderNo;

    /**
     * Empty constructor for callers that fill the fields through the setters.
     */
    public LogisticsReq() {
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(userId);
        dest.writeString(orderNo);
    }

    /**
     * Reads orderId, userId and orderNo in the order writeToParcel wrote them, and reordering
     * either side would swap the values.
     */
    protected LogisticsReq(Parcel in) {
        orderId = in.readString();
        userId = in.readString();
        orderNo = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the object on the receiving side.
     */
    public static final Creator<LogisticsReq> CREATOR = new Creator<LogisticsReq>() {
        @Override
        public LogisticsReq createFromParcel(Parcel source) {
            return new LogisticsReq(source);
        }

        @Override
        public LogisticsReq[] newArray(int size) {
            return new LogisticsReq[size];
        }
    };
}
