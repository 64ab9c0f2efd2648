/*
 * Enum of access levels that parcels itself by constant name: writeToParcel writes toString(),
 * which here is the constant name, and CREATOR turns it back with valueOf.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public enum MerchantAccessLevel implements Parcelable {
    UNKNOWN,
    REDEMPTION_ONLY,
    FULL_ACCESS;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.toString());
    }

    public static final Creator<MerchantAccessLevel> CREATOR = new Creator<MerchantAccessLevel>() {
        @Override
        public MerchantAccessLevel createFromParcel(Parcel parcel) {
            // A string that matches no constant makes valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString());
        }

        @Override
        public MerchantAccessLevel[] newArray(int size) {
            return new MerchantAccessLevel[size];
        }
    };
}
