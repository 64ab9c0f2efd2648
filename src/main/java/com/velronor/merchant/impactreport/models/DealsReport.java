/*
 * Groups the DealReport of each period for one Deal, or for no particular deal when the deal is
 * NO_DEAL. The period accessors go through find, which scans the list by ReportTime. find falls
 * back to a valid empty report, so the accessors never return null. NONE and ERROR are shared
 * constants for the cases of no data and failed loading.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.impactreport.reports.VisitableQuantity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class DealsReport implements Parcelable {
    /**
     * With an empty list, every period accessor on NONE returns a fresh valid empty report.
     */
    public static final DealsReport NONE = new $AutoValue_DealsReport.Builder()
            .reports(Collections.<DealReport>emptyList())
            .deal(Deal.NO_DEAL)
            .build();

    /**
     * Holds error reports for DAY, WEEK and MONTH, so getYesterday, getLastWeek and getLastMonth
     * on ERROR all return reports whose isError is true.
     */
    public static final DealsReport ERROR = DealsReport.builder()
            .reports(
                    DealReport.asError(ReportTime.DAY),
                    DealReport.asError(ReportTime.WEEK),
                    DealReport.asError(ReportTime.MONTH))
            .deal(Deal.NO_DEAL)
            .build();

    public abstract List<DealReport> getReports();

    public abstract Deal getDeal();

    public DealReport getYesterday() {
        return find(ReportTime.DAY);
    }

    public DealReport getLastWeek() {
        return find(ReportTime.WEEK);
    }

    public DealReport getLastMonth() {
        return find(ReportTime.MONTH);
    }

    public DealReport getFor(ReportTime time) {
        return find(time);
    }

    public DealReport getReport(int position) {
        // Throws IndexOutOfBoundsException when position is outside 0..size()-1.
        return getReports().get(position);
    }

    public int size() {
        return getReports().size();
    }

    public static Builder builder() {
        return new $AutoValue_DealsReport.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * Arrays.asList gives a fixed-size list backed by the varargs array.
         */
        public Builder reports(DealReport... reports) {
            return reports(Arrays.asList(reports));
        }

        public abstract Builder reports(List<DealReport> reports);

        public abstract Builder deal(Deal deal);

        public abstract DealsReport build();
    }

    /**
     * Returns the first report whose time matches by identity. On a miss it builds a new valid
     * report with no items for that period, so repeated misses return different instances.
     */
    private DealReport find(ReportTime forWhat) {
        for (DealReport report : getReports()) {
            if (report.getAggregatedTime() == forWhat) {
                return report;
            }
        }
        return DealReport.builder()
                .aggregatedTime(forWhat)
                .items(Collections.<VisitableQuantity>emptyList())
                .build();
    }

    /**
     * Returns false only when the deal equals NO_DEAL, as it does for NONE and ERROR.
     */
    public boolean isForSingleDeal() {
        return !Deal.NO_DEAL.equals(getDeal());
    }
}
