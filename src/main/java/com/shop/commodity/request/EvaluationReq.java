/*
 * Request body for CommodifyService.selectAllComment, carrying a goods subject id with page and
 * pageSize, both ints that default to 0. It is Parcelable so it can travel between Android
 * components. writeToParcel and the Parcel constructor must handle fields in the same order,
 * string then two ints, or the values read back shift into the wrong fields.
 */
package com.shop.commodity.request;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationReq implements Parcelable {
    private String goodSubjectId;
    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the same CREATOR instance as the public static field.
     */
    public static Creator<EvaluationReq> getCREATOR() {
        return CREATOR;
    }

    public String getGoodSubjectId() {
        return goodSubjectId;
    }

    public void setGoodSubjectId(String goodSubjectId) {
        this.goodSubjectId = goodSubjectId;
    }




    public EvaluationReq() {
    }



    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodSubjectId);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
    }

    /**
     * Called from CREATOR.createFromParcel, it reads goodSubjectId, page, then pageSize, matching
     * writeToParcel.
     */
    protected EvaluationReq(Parcel in) {
        this.goodSubjectId = in.readString();
        this.page = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<EvaluationReq> CREATOR = new Creator<EvaluationReq>() {
        @Override
        public EvaluationReq createFromParcel(Parcel source) {
            return new EvaluationReq(source);
        }

        @Override
        public EvaluationReq[] newArray(int size) {
            return new EvaluationReq[size];
        }
    };
}
