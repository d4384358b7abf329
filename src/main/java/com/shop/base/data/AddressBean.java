/*
 * One saved delivery address, passed between screens as a Parcelable and read through getters
 * only.
 */
package com.shop.base.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user.
 */
public class AddressBean implements Parcelable {

    private String uuid;
    /** receiver's name */
    private String consignee;
    /** receiver's phone */
    private String contact;
    /** province, city and district */
    private String area;
    /** street address */
    private String address;
    /** 1: the default address */
    private int isDefault;

    public AddressBean() {
    }

    /**
     * Reads in the same order writeToParcel writes, five strings and then the int flag, so a
     * change to either side must be mirrored in the other.
     */
    protected AddressBean(Parcel in) {
        uuid = in.readString();
        consignee = in.readString();
        contact = in.readString();
        area = in.readString();
        address = in.readString();
        isDefault = in.readInt();
    }

    /**
     * The platform looks this field up through the static CREATOR name when it unparcels an
     * address, for instance from an intent extra.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(consignee);
        dest.writeString(contact);
        dest.writeString(area);
        dest.writeString(address);
        // Written last as an int, so a reader that treats it as a boolean must compare it with 1.
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUuid() {
        return uuid;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getContact() {
        return contact;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
