/*
 * Holds one category row as received: its id, name and icon. select starts false for every row
 * until setSelect changes it.
 */
package com.shop.main.request;

/**
 * A category of good/selectAllClassify or good/selectSubClassifyByPid. select marks the
 * highlighted first-level row; it is kept on the client only.
 */
public class ProductCategoryResp {
    private String uuid;
    private String name;
    private String icon;
    private boolean select;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
