/*
 * Request body that overwrites one saved address. It takes the same fields as a new address, plus
 * the uuid that picks the record.
 */
package com.shop.user.request;

/**
 * 修改收货地址: the fields of AddAddressReq plus the uuid of the address edited.
 */
public class UpdateAddressReq {
    private String userId;

    /**
     * Picks which saved address to overwrite, and it has no counterpart in AddAddressReq.
     */
    private String uuid;

    private String consignee;

    private String contact;

    private String area;

    private String address;

    /**
     * 1 default address, 0 not.
     */
    private int isDefault;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Pass 1 to make this the default address and 0 otherwise. If it is never set, it stays 0.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
