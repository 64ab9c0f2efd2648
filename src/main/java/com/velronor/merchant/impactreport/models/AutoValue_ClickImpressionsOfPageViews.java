/*
 * Parcels a ClickImpressionsOfPageViews. writeToParcel writes the count, the page view and the
 * per-platform list as tagged values. The private Parcel constructor reads them back in that same
 * order and passes them through the public constructor. CREATOR is the entry point Android uses to
 * rebuild instances and arrays.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ClickImpressionsOfPageViews extends $AutoValue_ClickImpressionsOfPageViews {
    
    public static final Parcelable.Creator<AutoValue_ClickImpressionsOfPageViews> CREATOR
            = new Parcelable.Creator<AutoValue_ClickImpressionsOfPageViews>() {
        @Override
        public AutoValue_ClickImpressionsOfPageViews createFromParcel(Parcel in) {
            return new AutoValue_ClickImpressionsOfPageViews(in);
        }

        @Override
        public AutoValue_ClickImpressionsOfPageViews[] newArray(int size) {
            return new AutoValue_ClickImpressionsOfPageViews[size];
        }
    };
    /**
     * Class loader passed to readValue so that the PageView enum and the Parcelable list elements
     * of this package can be resolved while reading.
     */
    private static final ClassLoader CL = AutoValue_ClickImpressionsOfPageViews.class.getClassLoader();

    public AutoValue_ClickImpressionsOfPageViews(
            int count,
            PageView pageView,
            List<? extends ViewImpressionsOfPlatform> perPlatform) {
        super(count, pageView, perPlatform);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; swapping two
        // writes would make a read cast the wrong value.
        dest.writeValue(getCount());
        dest.writeValue(getPageView());
        dest.writeValue(getPerPlatform());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AutoValue_ClickImpressionsOfPageViews(Parcel in) {
        // The Integer cast is unboxed into the int parameter, so a null count read back would
        // throw NullPointerException.
        this(
            (Integer) in.readValue(CL),
            (PageView) in.readValue(CL),
            (List<? extends ViewImpressionsOfPlatform>) in.readValue(CL));
    }

}
