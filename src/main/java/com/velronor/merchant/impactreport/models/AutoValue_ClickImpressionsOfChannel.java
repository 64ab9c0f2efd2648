/*
 * Concrete ClickImpressionsOfChannel that Android can write into and restore from a Parcel.
 * writeToParcel writes count, then channel, via writeValue. The private Parcel constructor reads
 * them back in that same order using this class's class loader, then passes them to the superclass
 * constructor, which rejects a null channel.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ClickImpressionsOfChannel extends $AutoValue_ClickImpressionsOfChannel {
    /**
     * Lets readValue find the class of the stored Channel when restoring it.
     */
    private static final ClassLoader CL = AutoValue_ClickImpressionsOfChannel.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_ClickImpressionsOfChannel> CREATOR = new Parcelable.Creator<AutoValue_ClickImpressionsOfChannel>() {
        @Override
        public AutoValue_ClickImpressionsOfChannel createFromParcel(Parcel in) {
            return new AutoValue_ClickImpressionsOfChannel(in);
        }

        @Override
        public AutoValue_ClickImpressionsOfChannel[] newArray(int length) {
            return new AutoValue_ClickImpressionsOfChannel[length];
        }
    };

    public AutoValue_ClickImpressionsOfChannel(int count, Channel channel) {
        super(count, channel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCount());
        dest.writeValue(getChannel());
    }

    /**
     * The order must match writeToParcel: first the count as an Integer unboxed to int, then the
     * Channel.
     */
    private AutoValue_ClickImpressionsOfChannel(Parcel in) {
        this(
        ((Integer) in.readValue(CL)),
        ((Channel) in.readValue(CL))
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
