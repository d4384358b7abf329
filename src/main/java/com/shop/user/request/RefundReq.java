/*
 * Request body naming one after-sale record by uuid for the signed-in user, with the action in
 * type.
 */
package com.shop.user.request;

/**
 * An action on one after-sale record: type 1 cancels the application, 2 deletes the record.
 */
public class RefundReq {
    private String userId;
    private String uuid;
    /**
     * Stays 0 if setType is never called, which is neither action.
     */
    private int type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
