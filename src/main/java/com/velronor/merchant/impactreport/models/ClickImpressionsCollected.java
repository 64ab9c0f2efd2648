/*
 * Holds click counts split both by page view and by channel, as an immutable AutoValue object
 * built through Builder. NONE serves as a placeholder with count -1 and empty lists. getClicksFor
 * picks out the entry for one page view. type and trackingId let a ViewHolderFactory and the
 * tracker handle this object as a visitable report item.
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
abstract public class ClickImpressionsCollected implements Parcelable, VisitableQuantity {
    /**
     * A count of -1 marks the placeholder, so callers can tell it apart from a real zero.
     */
    public static final ClickImpressionsCollected NONE = new $AutoValue_ClickImpressionsCollected.Builder()
            .count(-1)
            .clicksPerPageView(Collections.<ClickImpressionsOfPageViews>emptyList())
            .clicksPerChannel(Collections.<ClickImpressionsOfChannel>emptyList())
            .build();

    public abstract List<ClickImpressionsOfPageViews> getClicksPerPageView();

    public abstract List<? extends ClickImpressionsOfChannel> getClicksPerChannel();

    /**
     * Does a linear scan comparing enum identity. If the list holds duplicates, the first match
     * wins. A missing page view yields ClickImpressionsOfPageViews.NONE rather than null.
     */
    public ClickImpressionsOfPageViews getClicksFor(PageView pageView) {
        for (ClickImpressionsOfPageViews perPlatformView : getClicksPerPageView()) {
            if (perPlatformView.getPageView() == pageView) {
                return perPlatformView;
            }
        }
        return ClickImpressionsOfPageViews.NONE;
    }

    @Override
    public int compareTo(Quantity another) {
        return 0;
    }

    @Override
    public String trackingId() {
        return ImpactReportTracker.clicksForChannels();
    }

    @Override
    public int type(ViewHolderFactory factory) {
        return factory.type(this);
    }

    public static Builder builder() {
        return new $AutoValue_ClickImpressionsCollected.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder count(int value);

        public abstract Builder clicksPerPageView(List<ClickImpressionsOfPageViews> clicksPerPageView);

        public abstract Builder clicksPerChannel(List<? extends ClickImpressionsOfChannel> clicksPerChannel);

        public abstract ClickImpressionsCollected build();
    }
}
