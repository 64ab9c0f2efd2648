/*
 * Holds the clicks that came from one PageView, together with a per-platform breakdown, as an
 * immutable AutoValue object. ClickImpressionsCollected.getClicksFor returns one of these, or NONE
 * on a miss. type and trackingId expose the object to the ViewHolderFactory and the tracker.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.velronor.merchant.impactreport.Quantity;
import com.velronor.merchant.impactreport.reports.ViewHolderFactory;
import com.velronor.merchant.impactreport.reports.VisitableQuantity;
import com.velronor.merchant.shared.tracking.ImpactReportTracker;

import java.util.Collections;
import java.util.List;

@AutoValue
abstract public class ClickImpressionsOfPageViews implements Parcelable, VisitableQuantity {
    /**
     * The sentinel has count -1, page view OTHER and an empty platform list, so callers can
     * iterate it without a null check.
     */
    public static final ClickImpressionsOfPageViews NONE = new $AutoValue_ClickImpressionsOfPageViews.Builder()
            .count(-1)
            .pageView(PageView.OTHER)
            .perPlatform(Collections.<ViewImpressionsOfPlatform>emptyList())
            .build();

    public abstract PageView getPageView();

    public abstract List<? extends ViewImpressionsOfPlatform> getPerPlatform();

    @Override
    public int compareTo(Quantity another) {
        return 0;
    }

    @Override
    public String trackingId() {
        return ImpactReportTracker.viewsForPlatform();
    }

    @Override
    public int type(ViewHolderFactory factory) {
        return factory.type(this);
    }

    public static Builder builder() {
        return new $AutoValue_ClickImpressionsOfPageViews.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder count(int newCount);

        public abstract Builder pageView(PageView pageView);

        public abstract Builder perPlatform(List<? extends ViewImpressionsOfPlatform> perPlatform);

        public abstract ClickImpressionsOfPageViews build();
    }
}
