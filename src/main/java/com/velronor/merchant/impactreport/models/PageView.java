/*
 * Lists the page areas that clicks are attributed to. A constant is parcelled as its ordinal.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

public enum PageView implements Parcelable {
    WEBSITE_REFERRAL,
    DEAL_SHARES,
    PURCHASES,
    REVIEWS,
    MAP,
    OTHER;

    public static final Parcelable.Creator<PageView> CREATOR = new Parcelable.Creator<PageView>() {
        @Override
        public PageView createFromParcel(Parcel parcel) {
            // Decodes by ordinal, so inserting or reordering constants changes how parcelled
            // values map back; an out-of-range int throws ArrayIndexOutOfBoundsException.
            return PageView.values()[parcel.readInt()];
        }

        @Override
        public PageView[] newArray(int i) {
            return new PageView[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }


}
