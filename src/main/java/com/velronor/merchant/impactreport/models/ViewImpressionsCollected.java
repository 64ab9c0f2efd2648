/*
 * Holds a total view count with its per-platform breakdown, as an immutable AutoValue object.
 * getPlatform picks out the breakdown for one platform, with NONE as the fallback. type and
 * trackingId let the ViewHolderFactory and the tracker handle this object as a visitable report
 * item.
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
abstract public class ViewImpressionsCollected implements Parcelable, VisitableQuantity {
    /**
     * A count of -1 and an empty list mark the placeholder, so it can be iterated safely and told
     * apart from a real zero.
     */
    public static final ViewImpressionsCollected NONE = new $AutoValue_ViewImpressionsCollected.Builder()
            .count(-1)
            .perPlatform(Collections.<ViewImpressionsOfPlatform>emptyList())
            .build();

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
        return new $AutoValue_ViewImpressionsCollected.Builder();
    }

    /**
     * Does a linear scan by enum identity and returns the first match. On a miss it returns
     * ViewImpressionsOfPlatform.NONE, whose count of -1 marks it as absent even though its
     * platform is OTHER.
     */
    public ViewImpressionsOfPlatform getPlatform(Platform platform) {
        for (ViewImpressionsOfPlatform perPlatformView : getPerPlatform()) {
            if (perPlatformView.getPlatform() == platform) {
                return perPlatformView;
            }
        }
        return ViewImpressionsOfPlatform.NONE;
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder count(int newCount);

        public abstract Builder perPlatform(List<? extends ViewImpressionsOfPlatform> perPlatform);

        public abstract ViewImpressionsCollected build();
    }
}
