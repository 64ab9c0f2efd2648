/*
 * Parcels a DealsReport as two values, the list of DealReport entries followed by the Deal. The
 * private constructor reads both back in that order and passes them to the public constructor.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.domain.models.Deal;

import java.util.List;

final class AutoValue_DealsReport extends $AutoValue_DealsReport {
    
    public static final Parcelable.Creator<AutoValue_DealsReport> CREATOR
            = new Parcelable.Creator<AutoValue_DealsReport>() {
        @Override
        public AutoValue_DealsReport createFromParcel(Parcel in) {
            return new AutoValue_DealsReport(in);
        }

        @Override
        public AutoValue_DealsReport[] newArray(int size) {
            return new AutoValue_DealsReport[size];
        }
    };
    /**
     * Class loader needed so readValue can resolve DealReport elements and the Deal object.
     */
    private static final ClassLoader CL = AutoValue_DealsReport.class.getClassLoader();

    public AutoValue_DealsReport(
            List<DealReport> reports,
            Deal deal) {
        super(reports, deal);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the deal, and the Parcel constructor depends on that order.
        dest.writeValue(getReports());
        dest.writeValue(getDeal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AutoValue_DealsReport(Parcel in) {
        // An unchecked cast: the elements of the list read back are not checked to be DealReport.
        this(
            (List<DealReport>) in.readValue(CL),
            (Deal) in.readValue(CL));
    }

}
