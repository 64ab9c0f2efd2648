/*
 * Names three feedback filters and the pager position of each. Parcelling writes only the ordinal
 * and reads it back by indexing values(). Reordering the constants changes what earlier parcels
 * decode to, and an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
 */
package com.velronor.merchant.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public enum FeedbackType implements Parcelable {
    ALL(0),
    POSITIVE(1),
    NEGATIVE(2);

    private final int tabPosition;

    FeedbackType(int tabPosition){
        this.tabPosition = tabPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Creator<FeedbackType> CREATOR = new Creator<FeedbackType>() {
        @Override
        public FeedbackType createFromParcel(Parcel in) {
            return FeedbackType.values()[in.readInt()];
        }

        @Override
        public FeedbackType[] newArray(int size) {
            return new FeedbackType[size];
        }
    };

    public int getTabPosition() {
        return tabPosition;
    }
}
