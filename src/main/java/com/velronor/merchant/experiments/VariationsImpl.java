/*
 * Implements Variations and keeps the Persistance and UserAnalyticsTracker it is given. Its
 * Toothpick factory supplies both from the root scope, and @Singleton marks it as a single shared
 * instance there.
 */
package com.velronor.merchant.experiments;

import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;

import javax.inject.Singleton;

@Singleton
public class VariationsImpl implements Variations {
    private final Persistance persistance;
    private final UserAnalyticsTracker tracker;
    public VariationsImpl(Persistance persistance, UserAnalyticsTracker tracker) {
        this.persistance = persistance;
        this.tracker = tracker;
    }


    @Override
    public void reset() {
    }

    @Override
    public void apply(Experiments experiments) {
    }
}
