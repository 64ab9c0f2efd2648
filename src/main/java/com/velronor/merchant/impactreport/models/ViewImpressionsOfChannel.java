/*
 * Holds a view count for one Channel as an immutable AutoValue object. It sorts by the channel's
 * sort order and reports a tracking id chosen per channel. type lets a ViewHolderFactory choose a
 * view type for it.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.velronor.merchant.impactreport.Quantity;
import com.velronor.merchant.impactreport.reports.ViewHolderFactory;
import com.velronor.merchant.impactreport.reports.VisitableQuantity;
import com.velronor.merchant.shared.tracking.ImpactReportTracker;

@AutoValue
abstract public class ViewImpressionsOfChannel implements Parcelable, VisitableQuantity {
    /**
     * The placeholder uses count -1 with OTHER. It calls the AutoValue builder directly, so the
     * zero preset in builder() does not apply.
     */
    public static final ViewImpressionsOfChannel NONE = new $AutoValue_ViewImpressionsOfChannel.Builder()
            .count(-1)
            .channel(Channel.OTHER)
            .build();

    public abstract Channel getChannel();

    @Override
    public int type(ViewHolderFactory factory) {
        return factory.type(this);
    }

    @Override
    public String trackingId() {
        // The tracking id varies with the channel, unlike the collected types, whose ids are
        // fixed.
        return ImpactReportTracker.viewsFor(getChannel());
    }

    @Override
    public int compareTo(Quantity another) {
        // For example, FACEBOOK (2) against GROUPON (0) gives 2, so FACEBOOK sorts after GROUPON.
        // Any Quantity of another type compares as equal.
        if (another instanceof ViewImpressionsOfChannel) {
            return getChannel().sortOrder() - ((ViewImpressionsOfChannel) another).getChannel().sortOrder();
        }
        return 0;
    }

    public static Builder builder() {
        // count is preset to 0, so callers may set only the channel, and a channel with no views
        // gets a real zero.
        Builder builder = new $AutoValue_ViewImpressionsOfChannel.Builder()
                .count(0);
        return builder;
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder count(int newCount);

        public abstract Builder channel(Channel channel);

        public abstract ViewImpressionsOfChannel build();
    }
}
