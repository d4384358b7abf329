/*
 * Holds one page of collected goods with the page count. Each row carries two ids: one for the
 * collection record and one for the goods.
 */
package com.shop.user.bean;

import java.util.List;

/**
 * One page of the user's collected goods (good/getAllCollectGood).
 */
public class CollectBean {
    private int totalPage;

    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * Id of the collection record, sent back to remove it.
         */
        private String uuid;

        /**
         * goodId identifies the goods itself, which is different from the record's uuid.
         */
        private String goodId;

        private String goodName;

        /**
         * The price is text and kept as received.
         */
        private String price;

        private String goodImg;

        public String getUuid() {
            return uuid;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getPrice() {
            return price;
        }

        public String getGoodImg() {
            return goodImg;
        }
    }
}
