/*
 * Holds a click count for one Channel as an immutable AutoValue object. It orders itself among
 * other channel click counts by the channel's sort order.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.velronor.merchant.impactreport.Quantity;

@AutoValue
abstract public class ClickImpressionsOfChannel implements Parcelable, Quantity {
    /**
     * The placeholder uses count -1 and OTHER, so a lookup miss still carries a channel.
     */
    public static final ClickImpressionsOfChannel NONE = new $AutoValue_ClickImpressionsOfChannel.Builder()
            .count(-1)
            .channel(Channel.OTHER)
            .build();

    public abstract Channel getChannel();

    @Override
    public int compareTo(Quantity another) {
        // Compares only against the same type. For example, GOOGLE (1) against OTHER (3) gives -2.
        // Any other Quantity compares as equal.
        if (another instanceof ClickImpressionsOfChannel) {
            return getChannel().sortOrder() - ((ClickImpressionsOfChannel) another).getChannel().sortOrder();
        }
        return 0;
    }

    public static Builder builder() {
        return new $AutoValue_ClickImpressionsOfChannel.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder count(int newCount);

        public abstract Builder channel(Channel channel);

        public abstract ClickImpressionsOfChannel build();
    }
}
