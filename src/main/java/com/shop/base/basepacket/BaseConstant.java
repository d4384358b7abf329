/*
 * Holds app-wide constants: configuration keys, two order-source flags, the STATUS_OK value that
 * SmsPresent compares response statuses against, and string keys for stored user data and passed
 * extras. Each key's string value, not the field name, is what other code stores and reads by, so
 * changing a value breaks data saved under the old one.
 */
package com.shop.base.basepacket;

public class BaseConstant {

    public static final String YOUMEMNG_APPKEY = "YOUR_UMENG_APPKEY";
    public static final String  WEI_XI_APPID= "YOUR_WECHAT_APPID";
    public static final String WEI_XI_APPSECRET ="YOUR_WECHAT_APPSECRET";

    public static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";
    public static final String PUCLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArhTl0EgcUkcFC0UKuzEfqokKxNlkahlUhEch6jF3HVegXciKfO5G+X917k6mAe+IE2FQAL74O+tSNA/Vczpsv4Bc1QZboppaaRixfM20KNYF3Wetvkqg9IOVZGDIRxT3m0Y8nfupscr2SSFWgUQ2aBtScGHL/Xuv2zZqQmSOU02LPcr7/NPt9X3K10ft/haB3zVuMrsU6EzYYFQc8wHAGBON3BjgpQhFfCuMbOueVcfWbbcKoSEL56hYKSvMSI4tkpsr5/aZLvO8KIR/f4fyNqOQI+Z/aZa/BWop5UXQolGsro34xoMw3yqZ6NKROXokFQNi3dLVWILXGOa0ifNjSQIDAQAB";

    /**
     * The two flags are told apart only by their values 0 and 1, so these must stay distinct.
     */
    public static final int BUY_TO_ORDER = 0;
    public static final int CART_TO_ORDER = 1;

    //http
    public static String ACCESS_TOKEN = "Authorization";
    //正常
    public static final int STATUS_OK = 1;


    public static final String ORDER_ID = "ORDER_ID";
    public static final String PAY_PRICE = "PAY_PRICE";


    /**
     * The token and its expiry time are stored under separate keys.
     */
    public static final String TAG_USER_BEAN = "tag_user_bean";
    public static final String TAG_USER_PROFILE = "tag_user_profile";
    public static final String TAG_TOKEN = "tag_user_token";
    public static final String TAG_TOKEN_EXPIRE_TIME = "tag_user_token_expire_time";

    /**
     * These values do not all match their field names, for example USER_NAME is "nickName", so use
     * the constant, not a literal guessed from the name.
     */
    public static final String USER_NAME = "nickName";
    public static final String USER_PHONE = "phone";
    public static final String USER_HEAD_PIC = "head_pic";
    public static final String USER_TOKEN = "token";
    public static final String USER_ID= "user_id";


    public static final String COOKIE= "COOKIE";

    public static final String ADDRESS_CHOOSE = "ADDRESS_CHOOSE";
    /**
     * Stored as an int so it can be used as a result code.
     */
    public static final int ADDRESS_RESULT_OK = 100 ;
    public static final String ADDRESS_FROM = "ADDRESS_FROM";


}
