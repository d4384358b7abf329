package com.shop.commodity.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Order request body that CommodifyService sends to both buyNowOrder and cartNowOrder. It holds
 * singular goodId and goodNum, plural-named goodIds and goodNums strings, attrValues, userId and
 * an int fromType. It is Parcelable, and the parcel order differs from declaration order.
 * writeToParcel and the Parcel constructor must keep matching each other, not the field list.
 */
public class OrderReq implements Parcelable {
    private String goodIds;
    private String goodNums;
    private String attrValues;
    /**
     * Primitive int, so it is 0 until set, and it is written last to the parcel.
     */
    private int fromType;
    private String goodId;
    private String goodNum;
    private String userId;

    public String getAttrValues() {
        return attrValues;
    }

    public void setAttrValues(String attrValues) {
        this.attrValues = attrValues;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getGoodIds() {
        return goodIds;
    }

    public void setGoodIds(String goodIds) {
        this.goodIds = goodIds;
    }

    public String getGoodNums() {
        return goodNums;
    }

    public void setGoodNums(String goodNums) {
        this.goodNums = goodNums;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }


    public OrderReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is goodId, goodNum, userId, goodIds, goodNums, attrValues, then fromType. A
        // new field must be added at the same place in the Parcel constructor.
        dest.writeString(this.goodId);
        dest.writeString(this.goodNum);
        dest.writeString(this.userId);
        dest.writeString(this.goodIds);
        dest.writeString(this.goodNums);
        dest.writeString(this.attrValues);
        dest.writeInt(this.fromType);
    }

    /**
     * Reads strictly in writeToParcel's order, since a Parcel has no field names. A swapped line
     * would put each string into the wrong field without error.
     */
    protected OrderReq(Parcel in) {
        this.goodId = in.readString();
        this.goodNum = in.readString();
        this.userId = in.readString();
        this.goodIds = in.readString();
        this.goodNums = in.readString();
        this.attrValues = in.readString();
        this.fromType = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * the given size filled with nulls.
     */
    public static final Creator<OrderReq> CREATOR = new Creator<OrderReq>() {
        @Override
        public OrderReq createFromParcel(Parcel source) {
            return new OrderReq(source);
        }

        @Override
        public OrderReq[] newArray(int size) {
            return new OrderReq[size];
        }
    };
}
