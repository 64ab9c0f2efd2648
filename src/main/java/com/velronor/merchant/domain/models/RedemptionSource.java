/*
 * Enum of where a redemption came from, parcelled as its ordinal and restored by indexing
 * values().
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public enum RedemptionSource implements Parcelable {
    MERCHANT_APP,
    MERCHANT_WEB,
    CONSUMER_APP;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CONSUMER_APP is written as 2; reordering the constants changes which value a written
        // number maps back to.
        dest.writeInt(this.ordinal());
    }

    public static final Creator<RedemptionSource> CREATOR = new Creator<RedemptionSource>() {

        public RedemptionSource createFromParcel(Parcel in) {
            return RedemptionSource.values()[in.readInt()];
        }

        public RedemptionSource[] newArray(int size) {
            return new RedemptionSource[size];
        }
    };
}
