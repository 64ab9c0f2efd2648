/*
 * Parcels a ViewImpressionsOfChannel as its count followed by its Channel. The private constructor
 * reads both back in the same order, and CREATOR lets Android rebuild instances and arrays.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ViewImpressionsOfChannel extends $AutoValue_ViewImpressionsOfChannel {
    
    public static final Parcelable.Creator<AutoValue_ViewImpressionsOfChannel> CREATOR
            = new Parcelable.Creator<AutoValue_ViewImpressionsOfChannel>() {
        @Override
        public AutoValue_ViewImpressionsOfChannel createFromParcel(Parcel in) {
            return new AutoValue_ViewImpressionsOfChannel(in);
        }

        @Override
        public AutoValue_ViewImpressionsOfChannel[] newArray(int size) {
            return new AutoValue_ViewImpressionsOfChannel[size];
        }
    };
    /**
     * Lets readValue resolve the Channel enum, which is parcelled through its own CREATOR.
     */
    private static final ClassLoader CL = AutoValue_ViewImpressionsOfChannel.class.getClassLoader();

    public AutoValue_ViewImpressionsOfChannel(
            int count,
            Channel channel) {
        super(count, channel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Channel is a Parcelable enum, so writeValue stores it through Channel.writeToParcel as
        // its ordinal.
        dest.writeValue(getCount());
        dest.writeValue(getChannel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AutoValue_ViewImpressionsOfChannel(Parcel in) {
        // The read order mirrors writeToParcel; the Integer is unboxed into the int count
        // parameter.
        this(
            (Integer) in.readValue(CL),
            (Channel) in.readValue(CL));
    }

}
