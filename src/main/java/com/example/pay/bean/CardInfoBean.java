/*
 * Carries the cardholder's name, card number and ID number between screens as a Parcelable,
 * writing the three strings and reading them back in one fixed order.
 */
package com.example.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 添加银行卡第一步填写的持卡人信息
 */
public class CardInfoBean implements Parcelable {
    private String userName;
    private String cardNum;
    private String idNum;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public CardInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userName, cardNum, idNum must match the reading constructor exactly, because a
        // Parcel holds no field names and a swap would silently mix the values up.
        dest.writeString(this.userName);
        dest.writeString(this.cardNum);
        dest.writeString(this.idNum);
    }

    protected CardInfoBean(Parcel in) {
        this.userName = in.readString();
        this.cardNum = in.readString();
        this.idNum = in.readString();
    }

    public static final Creator<CardInfoBean> CREATOR = new Creator<CardInfoBean>() {
        @Override
        public CardInfoBean createFromParcel(Parcel source) {
            // Rebuilds the bean through the protected constructor, which reads the strings in the
            // order writeToParcel wrote them.
            return new CardInfoBean(source);
        }

        @Override
        public CardInfoBean[] newArray(int size) {
            return new CardInfoBean[size];
        }
    };
}
