/*
 * Holds a user id and a record uuid. UserService posts it as the body of the delete-address,
 * set-default-address, comment-detail and after-sales-detail requests, and it can pass between
 * Android components as a Parcelable.
 */
package com.shop.user.request;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultReq implements Parcelable {
    private String userId;

    private String uuid;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.uuid);
    }

    public DefaultReq() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, userId then uuid. Parcel data has no
     * field names, so reordering either side swaps the two values.
     */
    protected DefaultReq(Parcel in) {
        this.userId = in.readString();
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<DefaultReq> CREATOR = new Parcelable.Creator<DefaultReq>() {
        @Override
        public DefaultReq createFromParcel(Parcel source) {
            return new DefaultReq(source);
        }

        @Override
        public DefaultReq[] newArray(int size) {
            return new DefaultReq[size];
        }
    };
}
