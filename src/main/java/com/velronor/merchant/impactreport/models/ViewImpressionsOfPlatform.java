/*
 * Holds a view count for one Platform as an immutable AutoValue object, ordered by the platform's
 * sort order. ViewImpressionsCollected.getPlatform returns these, or NONE on a miss.
 */
package com.velronor.merchant.impactreport.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.velronor.merchant.impactreport.Quantity;

@AutoValue
abstract public class ViewImpressionsOfPlatform implements Parcelable, Quantity {
    /**
     * The sentinel has count -1 and platform OTHER, so callers can read a platform from it without
     * a null check.
     */
    public static final ViewImpressionsOfPlatform NONE = new $AutoValue_ViewImpressionsOfPlatform.Builder()
            .count(-1)
            .platform(Platform.OTHER)
            .build();

    public abstract Platform getPlatform();

    @Override
    public int compareTo(Quantity another) {
        // Subtracts sort orders, which are ordinals. For example, MAIL (0) against MOBILE (2)
        // gives -2. Other Quantity types compare as equal.
        if (another instanceof ViewImpressionsOfPlatform) {
            return getPlatform().sortOrder() - ((ViewImpressionsOfPlatform) another).getPlatform().sortOrder();
        }
        return 0;
    }

    public static Builder builder() {
        return new $AutoValue_ViewImpressionsOfPlatform.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder count(int newCount);

        public abstract Builder platform(Platform platform);

        public abstract ViewImpressionsOfPlatform build();
    }
}
