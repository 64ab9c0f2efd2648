/*
 * Parcels a ViewImpressionsCollected as a count followed by its per-platform list. The private
 * constructor reads them back in the same order through the public constructor, and CREATOR
 * exposes that path to Android.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ViewImpressionsCollected extends $AutoValue_ViewImpressionsCollected {
    
    public static final Parcelable.Creator<AutoValue_ViewImpressionsCollected> CREATOR
            = new Parcelable.Creator<AutoValue_ViewImpressionsCollected>() {
        @Override
        public AutoValue_ViewImpressionsCollected createFromParcel(Parcel in) {
            return new AutoValue_ViewImpressionsCollected(in);
        }

        @Override
        public AutoValue_ViewImpressionsCollected[] newArray(int size) {
            return new AutoValue_ViewImpressionsCollected[size];
        }
    };
    /**
     * Used by readValue to resolve ViewImpressionsOfPlatform elements inside the parcelled list.
     */
    private static final ClassLoader CL = AutoValue_ViewImpressionsCollected.class.getClassLoader();

    public AutoValue_ViewImpressionsCollected(
            int count,
            List<? extends ViewImpressionsOfPlatform> perPlatform) {
        super(count, perPlatform);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count is boxed to Integer here and unboxed again on read, so its order relative to
        // the list write matters.
        dest.writeValue(getCount());
        dest.writeValue(getPerPlatform());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AutoValue_ViewImpressionsCollected(Parcel in) {
        // A null Integer from the parcel would throw NullPointerException when it is unboxed into
        // the int count.
        this(
            (Integer) in.readValue(CL),
            (List<? extends ViewImpressionsOfPlatform>) in.readValue(CL));
    }

}
