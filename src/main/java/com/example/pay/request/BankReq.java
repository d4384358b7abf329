/*
 * Write-mostly request holder: screens fill it through setters, and it moves between activities as
 * a Parcelable of eleven strings in a fixed order. Only reservedMobile has a getter, so the other
 * values leave the object only through parcelling or serialisation of the request.
 */
package com.example.pay.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 绑卡相关请求(bank/*), 绑卡申请后带着 thpinfo 传给短信验证页
 */
public class BankReq implements Parcelable {
    private String userId;
    private String bankNo;
    private String bankName;
    private String idNo;
    private String reservedMobile;
    private String bankType;
    private String userName;
    private String cvv2;
    private String validdate;
    private String thpinfo;
    private String code;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * This is the only field exposed for reading.
     */
    public String getReservedMobile() {
        return reservedMobile;
    }

    public void setReservedMobile(String reservedMobile) {
        this.reservedMobile = reservedMobile;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public void setThpinfo(String thpinfo) {
        this.thpinfo = thpinfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BankReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout, and the Parcel constructor reads the same eleven
        // strings in exactly this order, so a new field must be added at the same position on both
        // sides.
        dest.writeString(this.userId);
        dest.writeString(this.bankNo);
        dest.writeString(this.bankName);
        dest.writeString(this.idNo);
        dest.writeString(this.reservedMobile);
        dest.writeString(this.bankType);
        dest.writeString(this.userName);
        dest.writeString(this.cvv2);
        dest.writeString(this.validdate);
        dest.writeString(this.thpinfo);
        dest.writeString(this.code);
    }

    /**
     * A value written as null comes back as null, because writeString and readString preserve
     * null.
     */
    protected BankReq(Parcel in) {
        this.userId = in.readString();
        this.bankNo = in.readString();
        this.bankName = in.readString();
        this.idNo = in.readString();
        this.reservedMobile = in.readString();
        this.bankType = in.readString();
        this.userName = in.readString();
        this.cvv2 = in.readString();
        this.validdate = in.readString();
        this.thpinfo = in.readString();
        this.code = in.readString();
    }

    /**
     * Required by the Parcelable contract: the platform finds this static field by name to rebuild
     * instances.
     */
    public static final Creator<BankReq> CREATOR = new Creator<BankReq>() {
        @Override
        public BankReq createFromParcel(Parcel source) {
            return new BankReq(source);
        }

        @Override
        public BankReq[] newArray(int size) {
            return new BankReq[size];
        }
    };
}
