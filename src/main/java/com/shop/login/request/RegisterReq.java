/*
 * A register body that can also travel inside an Intent as a Parcelable, so the WeChat profile
 * reaches the registration screen intact. Setters fill the phone, code and password. nickName,
 * openId and txUrl come only from JSON parsing or from the parcel, and of those only nickName can
 * be read back.
 */
package com.shop.login.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of userGate/register (and, empty, of userGate/validimg). In bind mode it arrives as the
 * intent extra built from the userGate/tppLoginCheck answer (its data: nickName, openId, txUrl)
 * and travels on with phone, code and password.
 */
public class RegisterReq implements Parcelable {
    private String phone;

    private String valiCode;

    private String password;

    private String nickName;

    private String openId;

    private String txUrl;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValiCode(String valiCode) {
        this.valiCode = valiCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public RegisterReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all six strings in a fixed order. The Parcel constructor reads them back in the same
     * order, so adding or moving a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.valiCode);
        dest.writeString(this.password);
        dest.writeString(this.nickName);
        dest.writeString(this.openId);
        dest.writeString(this.txUrl);
    }

    /**
     * Protected; it is reached through CREATOR when Android rebuilds the object from a parcel.
     */
    protected RegisterReq(Parcel in) {
        this.phone = in.readString();
        this.valiCode = in.readString();
        this.password = in.readString();
        this.nickName = in.readString();
        this.openId = in.readString();
        this.txUrl = in.readString();
    }

    public static final Parcelable.Creator<RegisterReq> CREATOR = new Parcelable.Creator<RegisterReq>() {
        @Override
        public RegisterReq createFromParcel(Parcel source) {
            return new RegisterReq(source);
        }

        @Override
        public RegisterReq[] newArray(int size) {
            return new RegisterReq[size];
        }
    };
}
