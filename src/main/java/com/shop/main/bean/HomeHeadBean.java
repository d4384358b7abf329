/*
 * Holds everything the home page header shows from a single reply. That is the slides, the icon
 * cells, and four tile lists that all share ItemBean. The fields have only getters and no initial
 * values, so any list that was never filled reads as null.
 */
package com.shop.main.bean;

import java.util.List;

/**
 * Data of index/selectIndexBanner: the banner, the icon grid and the tiles of the home header.
 */
public class HomeHeadBean {
    private List<BannerListBean> bannerList;
    private List<IconListBean> iconList;
    /**
     * These four tile sections have the same shape; only the field name tells them apart.
     */
    private List<ItemBean> goodGoodsList;
    private List<ItemBean> topList;
    private List<ItemBean> shopAreaList;
    private List<ItemBean> specialOfferList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<IconListBean> getIconList() {
        return iconList;
    }

    public List<ItemBean> getGoodGoodsList() {
        return goodGoodsList;
    }

    public List<ItemBean> getTopList() {
        return topList;
    }

    public List<ItemBean> getShopAreaList() {
        return shopAreaList;
    }

    public List<ItemBean> getSpecialOfferList() {
        return specialOfferList;
    }

    /**
     * A slide: its image, the header colour shown with it ("#RRGGBB") and its link (a goods id).
     */
    public static class BannerListBean {
        /**
         * Has the same img and link pair as ItemBean, plus backColor, which goes with the slide.
         */
        private String img;
        private String backColor;
        private String link;

        public String getImg() {
            return img;
        }

        public String getBackColor() {
            return backColor;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * A cell of the icon grid: the category it opens (uuid, level) with its name and icon.
     */
    public static class IconListBean {
        private String uuid;
        private String name;
        /**
         * level is kept as text, just as it arrives.
         */
        private String level;
        private String icon;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * A header tile: its image, name and the goods id it opens.
     */
    public static class ItemBean {
        /**
         * All four tile lists share this type, so code that reads one tile works for any of them.
         */
        private String name;
        private String img;
        private String link;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }
    }
}
