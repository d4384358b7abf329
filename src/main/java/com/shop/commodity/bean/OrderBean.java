/*
 * Previews an order before it is placed: the delivery address, the total, a token and one
 * GoodsInfoTOBean per line of goods. Prices stay as the server's strings, so any arithmetic must
 * parse them first; goodNum is the only numeric value.
 */
package com.shop.commodity.bean;

import java.util.List;

/**
 * 描述: 订单预览(立即购买/购物车结算)
 */
public class OrderBean {

    private AddressEntityBean addressEntity;
    private String totalPrice;
    private String token;
    private List<GoodsInfoTOBean> goodsInfoTO;

    public AddressEntityBean getAddressEntity() {
        return addressEntity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getToken() {
        return token;
    }

    public List<GoodsInfoTOBean> getGoodsInfoTO() {
        return goodsInfoTO;
    }

    /**
     * The consignee, contact, area and address here have the same names as fields of
     * OrderConfirmReq.
     */
    public static class AddressEntityBean {
        private String area;
        private String address;
        private String consignee;
        private String contact;

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getContact() {
            return contact;
        }
    }

    /**
     * One line of goods: its name, image, chosen attribute value, quantity, and price as a string.
     */
    public static class GoodsInfoTOBean {
        private String goodName;
        private String goodImg;
        private String goodAttrValue;
        private int goodNum;
        private String price;

        public String getGoodName() {
            return goodName;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public String getGoodAttrValue() {
            return goodAttrValue;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public String getPrice() {
            return price;
        }
    }
}
