/*
 * Makes Experiment values parcelable. The three properties are written in a fixed order and read
 * back in the same order through CREATOR.
 */
package com.velronor.merchant.experiments;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Experiment extends $AutoValue_Experiment {
    private final static ClassLoader CL = AutoValue_Experiment.class.getClassLoader();

    /**
     * The Android parcel machinery uses this field to rebuild instances from a Parcel.
     */
    public final static Parcelable.Creator<AutoValue_Experiment> CREATOR = new Parcelable.Creator<AutoValue_Experiment>() {
        @Override
        public AutoValue_Experiment createFromParcel(Parcel in) {
            return new AutoValue_Experiment(in);
        }

        @Override
        public AutoValue_Experiment[] newArray(int size) {
            return new AutoValue_Experiment[size];
        }
    };

    public AutoValue_Experiment(String experiment, String variant, int bucket) {
        super(experiment, variant, bucket);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this write order, or the fields get
        // swapped.
        dest.writeValue(getExperiment());
        dest.writeValue(getVariant());
        dest.writeValue(getBucket());
    }

    private AutoValue_Experiment(Parcel in) {
        // The bucket comes back boxed as an Integer and is unboxed for the int constructor.
        this((String) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL));
    }
}
