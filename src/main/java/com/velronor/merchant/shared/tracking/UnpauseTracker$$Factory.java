/*
 * Lets Toothpick build UnpauseTracker. It resolves Tracking and UserAnalyticsTracker from the
 * scope it is given and passes both to the constructor.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

public final class UnpauseTracker$$Factory implements Factory<UnpauseTracker> {

    @Override
    public UnpauseTracker createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        Tracking tracker = targetScope.getInstance(Tracking.class);
        UserAnalyticsTracker userAnalyticsTracker = targetScope.getInstance(UserAnalyticsTracker.class);
        return new UnpauseTracker(tracker, userAnalyticsTracker);
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Since there is no scope annotation, the requesting scope itself is the target, and each
        // request builds a new UnpauseTracker.
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
