/*
 * Lists the channels a report can break counts down by, each with a fixed sort order, and parcels
 * a constant as its ordinal.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

public enum Channel implements Parcelable {
    /**
     * These sort orders equal the ordinals. The channel quantities subtract them, so GROUPON (0)
     * against FACEBOOK (2) gives -2 and GROUPON sorts first.
     */
    GROUPON(0),
    GOOGLE(1),
    FACEBOOK(2),
    OTHER(3);

    private final int sortOrder;

    Channel(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel parcel) {
            // Parcels hold the ordinal, so reordering the constants changes what parcelled data
            // decodes to. An int outside 0..3 throws ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()];
        }

        @Override
        public Channel[] newArray(int i) {
            return new Channel[i];
        }
    };

    public int sortOrder() {
        return sortOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

}
