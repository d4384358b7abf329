/*
 * Holds one goods detail reply. Its fields are private, and the only setters are the two option
 * flags, so the object is filled by reflection, as a JSON parser such as Gson does. The goods
 * subject carries the display lists and the spec groups. The SKUs sit apart in attrData, linked to
 * the options by the attrsValue text. Screens change only the options' isCheck and isEnable
 * values, and they do so on the parsed objects in place.
 */
package com.shop.commodity.bean;

import java.util.List;

/**
 * Data of good/selectGoodDetailByGoodsId: one goods subject with its SKUs (attrData), price range,
 * collect flag and a few recent comments.
 */
public class CommodifyBean {

    private GoodSubjectBean goodSubject;
    private String goodSubjectId;
    /**
     * Both price bounds are kept as strings, so any comparison or arithmetic needs parsing first.
     */
    private String intervalPriceMin;
    private String intervalPriceMax;
    private String subtitle;
    /**
     * An int flag rather than a boolean, so callers compare it with a number.
     */
    private int isCollected;
    /**
     * commentList is the list carried in this reply and commentNum a separate number; nothing here
     * derives one from the other.
     */
    private List<CommentListBean> commentList;
    private int commentNum;
    /**
     * A single stock figure for the subject; each AttrDataBean carries its own stock for one SKU.
     */
    private int stock;
    private List<AttrDataBean> attrData;

    public GoodSubjectBean getGoodSubject() {
        return goodSubject;
    }

    public String getGoodSubjectId() {
        return goodSubjectId;
    }

    public String getIntervalPriceMin() {
        return intervalPriceMin;
    }

    public String getIntervalPriceMax() {
        return intervalPriceMax;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getStock() {
        return stock;
    }

    public List<AttrDataBean> getAttrData() {
        return attrData;
    }

    public static class GoodSubjectBean {
        /**
         * No list field is initialised, so any list getter returns null when the reply omits that
         * field.
         */
        private List<BannerListBean> bannerList;
        private List<DetailListBean> detailList;
        private List<AttrListBean> attrList;
        private List<ServiceListBean> serviceList;
        private List<ParamListBean> paramList;
        private String goodName;
        private String introduce;
        private int salesNum;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public List<ParamListBean> getParamList() {
            return paramList;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getSalesNum() {
            return salesNum;
        }

        /**
         * Banner and detail entries hold only a url each; the two types keep the two JSON lists
         * apart.
         */
        public static class BannerListBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class DetailListBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class ServiceListBean {
            private String serviceName;
            private String serviceValue;

            public String getServiceName() {
                return serviceName;
            }

            public String getServiceValue() {
                return serviceValue;
            }
        }

        public static class ParamListBean {
            private String paramName;
            private String paramValue;

            public String getParamName() {
                return paramName;
            }

            public String getParamValue() {
                return paramValue;
            }
        }

        /**
         * One spec group (e.g. colour) with its options.
         */
        public static class AttrListBean {
            private String attrName;
            private List<ToListBean> toList;

            public String getAttrName() {
                return attrName;
            }

            /**
             * Options come in list order, and a position reported by ClassPicAdapter indexes into
             * this list.
             */
            public List<ToListBean> getToList() {
                return toList;
            }

            /**
             * One option. isCheck 1 = chosen; isEnable 1 = no SKU has it with the current choice.
             */
            public static class ToListBean {
                /**
                 * Both flags are ints with setters, so selection and availability can be changed
                 * on the parsed options in place, without rebuilding the list.
                 */
                private int isCheck;
                private String attrValue;
                /**
                 * The option's picture, shown as the thumbnail of a spec choice.
                 */
                private String skuUrl;
                private int isEnable;

                public int getIsCheck() {
                    return isCheck;
                }

                public void setIsCheck(int isCheck) {
                    this.isCheck = isCheck;
                }

                public String getAttrValue() {
                    return attrValue;
                }

                public String getSkuUrl() {
                    return skuUrl;
                }

                public int getIsEnable() {
                    return isEnable;
                }

                public void setIsEnable(int isEnable) {
                    this.isEnable = isEnable;
                }
            }
        }
    }

    /**
     * One SKU: attrsValue is its option values joined by "," in group order.
     */
    public static class AttrDataBean {
        /**
         * For groups colour and size with red and L chosen, the matching SKU has attrsValue
         * "red,L"; matching is exact text comparison.
         */
        private String attrsValue;
        private String goodId;
        /**
         * Kept as a string, like the interval bounds.
         */
        private String price;
        private int stock;

        public String getAttrsValue() {
            return attrsValue;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }
    }

    public static class CommentListBean {
        private String userImg;
        private String userNickname;
        private String content;
        /**
         * A float rating, e.g. 4.5, not limited to whole numbers.
         */
        private float commentLevel;
        private String goodAttrsName;
        /**
         * The review's image addresses; null when the reply omits them.
         */
        private List<String> contentImgs;

        public String getUserImg() {
            return userImg;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getContent() {
            return content;
        }

        public float getCommentLevel() {
            return commentLevel;
        }

        public String getGoodAttrsName() {
            return goodAttrsName;
        }

        public List<String> getContentImgs() {
            return contentImgs;
        }
    }
}
