/*
 * Parcels a ViewImpressionsOfPlatform as its count followed by its Platform. The private
 * constructor reads both back in the same order, and CREATOR lets Android rebuild instances and
 * arrays.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ViewImpressionsOfPlatform extends $AutoValue_ViewImpressionsOfPlatform {
    
    public static final Parcelable.Creator<AutoValue_ViewImpressionsOfPlatform> CREATOR
            = new Parcelable.Creator<AutoValue_ViewImpressionsOfPlatform>() {
        @Override
        public AutoValue_ViewImpressionsOfPlatform createFromParcel(Parcel in) {
            return new AutoValue_ViewImpressionsOfPlatform(in);
        }

        @Override
        public AutoValue_ViewImpressionsOfPlatform[] newArray(int size) {
            return new AutoValue_ViewImpressionsOfPlatform[size];
        }
    };
    /**
     * Lets readValue resolve the Platform enum through its CREATOR.
     */
    private static final ClassLoader CL = AutoValue_ViewImpressionsOfPlatform.class.getClassLoader();

    public AutoValue_ViewImpressionsOfPlatform(
            int count,
            Platform platform) {
        super(count, platform);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCount());
        // Platform.writeToParcel stores only the ordinal, so the platform read back depends on the
        // enum's declaration order.
        dest.writeValue(getPlatform());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AutoValue_ViewImpressionsOfPlatform(Parcel in) {
        // The count is unboxed from Integer, so a null value would throw NullPointerException.
        this(
            (Integer) in.readValue(CL),
            (Platform) in.readValue(CL));
    }

}
