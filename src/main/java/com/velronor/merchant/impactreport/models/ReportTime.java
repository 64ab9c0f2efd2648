package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names the periods a report covers, each with its length in days, and parcels a constant as its
 * ordinal.
 */
public enum ReportTime implements Parcelable {
    /**
     * The ordinals are DAY 0, WEEK 1, MONTH 2 and UNKNOWN 3, and these are what parcels store. The
     * day counts are separate values, with UNKNOWN at 0 days.
     */
    DAY(1), WEEK(7), MONTH(30), UNKNOWN(0);

    private final int days;

    public static final Parcelable.Creator<ReportTime> CREATOR = new Parcelable.Creator<ReportTime>() {
        @Override
        public ReportTime createFromParcel(Parcel parcel) {
            // An int outside 0..3 throws ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()];
        }

        @Override
        public ReportTime[] newArray(int i) {
            return new ReportTime[i];
        }
    };

    ReportTime(int days) {
        this.days = days;
    }

    public int days() {
		return this.days;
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
