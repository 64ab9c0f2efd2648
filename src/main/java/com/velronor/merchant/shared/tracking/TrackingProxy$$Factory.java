/*
 * Supplies Toothpick with TrackingProxy instances. It looks up FirebaseAnalyticsTracking in the
 * root scope and passes it to the TrackingProxy constructor.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

public final class TrackingProxy$$Factory implements Factory<TrackingProxy> {

    @Override
    public TrackingProxy createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        FirebaseAnalyticsTracking firebase = targetScope.getInstance(FirebaseAnalyticsTracking.class);
        return new TrackingProxy(firebase);
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Returning true while getTargetScope returns the root scope makes Toothpick bind the
        // instance at the root, not in the child scope that asked for it.
        return true;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope.getRootScope();
    }
}
