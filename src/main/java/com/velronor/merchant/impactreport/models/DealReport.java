/*
 * Holds the report for one period: its ReportTime, its visitable items and a validity flag. An
 * error report is a DealReport with valid set to false and no items, and asError builds one.
 * isError is the public view of the protected flag.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.velronor.merchant.impactreport.reports.VisitableQuantity;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class DealReport implements Parcelable {
    /**
     * NONE is valid, with UNKNOWN time and no items: an empty report, not an error.
     */
    public static final DealReport NONE = new $AutoValue_DealReport.Builder()
            .valid(true)
            .aggregatedTime(ReportTime.UNKNOWN)
            .items(Collections.<VisitableQuantity>emptyList())
            .build();

    public abstract ReportTime getAggregatedTime();

    public abstract List<? extends VisitableQuantity> getItems();

    protected abstract boolean isValid();

    /**
     * Returns true only for reports built with valid(false), as asError does.
     */
    public boolean isError() {
        return !isValid();
    }

    public static Builder builder() {
        // valid is preset to true, so callers only set it to build an error report.
        return new $AutoValue_DealReport.Builder()
                .valid(true);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder valid(boolean newValid);

        public abstract Builder aggregatedTime(ReportTime forWhat);

        public abstract Builder items(List<? extends VisitableQuantity> items);

        public abstract DealReport build();
    }

    /**
     * Sets valid(false) after builder() presets true; the later call overrides the earlier one.
     */
    static DealReport asError(ReportTime what) {
        return DealReport.builder()
                .aggregatedTime(what)
                .valid(false)
                .items(Collections.<VisitableQuantity>emptyList())
                .build();
    }
}
