/*
 * Carries a category or keyword filter and the page wanted, used both as a request body and as an
 * Intent extra between screens. Setters fill it. writeToParcel and the Parcel constructor copy the
 * seven fields in one fixed order, and CREATOR is what the platform uses to rebuild it.
 */
package com.shop.main.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of good/selectGoodByFilter, handed to ClassificationActivity as its Parcelable extra.
 * type is the sort: "1" price up, "2" price down, "3" sales, "4" newest.
 */
public class ClassificationReq implements Parcelable {
    private String classifySid;
    private String keyword;
    private String level;
    private String type;
    private String title;
    /**
     * page and pageSize are ints, so a request that never sets them asks for page 0 with size 0.
     */
    private int page;
    private int pageSize;

    public ClassificationReq() {
    }

    public void setClassifySid(String classifySid) {
        this.classifySid = classifySid;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also carries null, so a field that was never set comes back null rather than
        // failing.
        dest.writeString(this.classifySid);
        dest.writeString(this.keyword);
        dest.writeString(this.level);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: five strings, then two ints. A new
     * field must go at the same place in both methods, or every later value shifts.
     */
    protected ClassificationReq(Parcel in) {
        this.classifySid = in.readString();
        this.keyword = in.readString();
        this.level = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.page = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * The platform looks this up under the name CREATOR when the extra is read back, to build one
     * request or an array of them.
     */
    public static final Creator<ClassificationReq> CREATOR = new Creator<ClassificationReq>() {
        @Override
        public ClassificationReq createFromParcel(Parcel source) {
            return new ClassificationReq(source);
        }

        @Override
        public ClassificationReq[] newArray(int size) {
            return new ClassificationReq[size];
        }
    };
}
