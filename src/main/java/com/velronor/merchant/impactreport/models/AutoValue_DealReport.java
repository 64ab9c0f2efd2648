/*
 * Parcels a DealReport by writing its validity flag, its aggregated ReportTime and its item list
 * in a fixed order. The private constructor reads them back in the same order and hands them to
 * the public constructor. CREATOR lets Android rebuild single instances and arrays.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.impactreport.reports.VisitableQuantity;

import java.util.List;

final class AutoValue_DealReport extends $AutoValue_DealReport {
    
    public static final Parcelable.Creator<AutoValue_DealReport> CREATOR
            = new Parcelable.Creator<AutoValue_DealReport>() {
        @Override
        public AutoValue_DealReport createFromParcel(Parcel in) {
            return new AutoValue_DealReport(in);
        }

        @Override
        public AutoValue_DealReport[] newArray(int size) {
            return new AutoValue_DealReport[size];
        }
    };
    /**
     * Given to every readValue call so that ReportTime and the VisitableQuantity items inside the
     * list can be resolved.
     */
    private static final ClassLoader CL = AutoValue_DealReport.class.getClassLoader();

    public AutoValue_DealReport(
            boolean valid,
            ReportTime aggregatedTime,
            List<? extends VisitableQuantity> items) {
        super(valid, aggregatedTime, items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is boxed to Boolean here; on reading, it is cast back and unboxed into the
        // constructor's boolean parameter.
        dest.writeValue(isValid());
        dest.writeValue(getAggregatedTime());
        dest.writeValue(getItems());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AutoValue_DealReport(Parcel in) {
        // The reads mirror writeToParcel one for one, and the list cast is unchecked, so element
        // types are not verified at this point.
        this(
            (Boolean) in.readValue(CL),
            (ReportTime) in.readValue(CL),
            (List<? extends VisitableQuantity>) in.readValue(CL));
    }

}
