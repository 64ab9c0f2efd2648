/*
 * Lists the platforms that views are split by. A constant is parcelled as its ordinal, and the
 * same ordinal is used as its sort order.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

public enum Platform implements Parcelable {
    MAIL,
    WEB,
    MOBILE,
    OTHER;

    public static final Parcelable.Creator<Platform> CREATOR = new Parcelable.Creator<Platform>() {
        @Override
        public Platform createFromParcel(Parcel parcel) {
            return Platform.values()[parcel.readInt()];
        }

        @Override
        public Platform[] newArray(int i) {
            return new Platform[i];
        }
    };

    public int sortOrder() {
        // The sort order is the declaration position, so MAIL (0) sorts before OTHER (3), and
        // reordering the constants changes both sorting and parcel decoding.
        return ordinal();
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
