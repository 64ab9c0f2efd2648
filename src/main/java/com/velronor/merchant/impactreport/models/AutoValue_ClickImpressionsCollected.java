/*
 * Concrete ClickImpressionsCollected that can travel in an Android Parcel. writeToParcel writes
 * count, then clicksPerChannel, then clicksPerPageView with writeValue. The private Parcel
 * constructor reads them back in that order with this class's class loader and hands them to the
 * superclass constructor, so both sides must keep the same order.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ClickImpressionsCollected extends $AutoValue_ClickImpressionsCollected {
    /**
     * Used by readValue to resolve the classes of the stored values and list elements when reading
     * them back.
     */
    private static final ClassLoader CL = AutoValue_ClickImpressionsCollected.class.getClassLoader();

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates an
     * empty array of the requested length.
     */
    public static final Parcelable.Creator<AutoValue_ClickImpressionsCollected> CREATOR = new Parcelable.Creator<AutoValue_ClickImpressionsCollected>() {
        @Override
        public AutoValue_ClickImpressionsCollected createFromParcel(Parcel in) {
            return new AutoValue_ClickImpressionsCollected(in);
        }

        @Override
        public AutoValue_ClickImpressionsCollected[] newArray(int length) {
            return new AutoValue_ClickImpressionsCollected[length];
        }
    };

    public AutoValue_ClickImpressionsCollected(int count, List<? extends ClickImpressionsOfChannel> clicksPerChannel, List<ClickImpressionsOfPageViews> clicksPerPageView) {
        super(count, clicksPerChannel, clicksPerPageView);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCount());
        dest.writeValue(getClicksPerChannel());
        dest.writeValue(getClicksPerPageView());
    }

    private AutoValue_ClickImpressionsCollected(Parcel in) {
        // Reads in the same order that writeToParcel wrote. The Integer is unboxed to int, and the
        // raw List casts are unchecked, so the element types are whatever the parcel held.
        this(
        ((Integer) in.readValue(CL)),
        ((List) in.readValue(CL)),
        ((List) in.readValue(CL))
        );
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

}
