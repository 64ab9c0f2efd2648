/*
 * Toothpick factory that resolves both trackers and passes them to AnalyticsTrackingProxy in
 * constructor order.
 */
package com.velronor.merchant.shared.tracking

import toothpick.Factory
import toothpick.Scope

internal class `AnalyticsTrackingProxy$$Factory`: Factory<AnalyticsTrackingProxy> {
    override fun createInstance(scope: Scope): AnalyticsTrackingProxy {
        // Dependencies come from the root scope, not the caller's scope, so bindings that exist
        // only in child scopes are never used.
        var targetScope: Scope = getTargetScope(scope)
        return AnalyticsTrackingProxy(
            targetScope.getInstance(FirebaseAnalyticsTracking::class.java),
            targetScope.getInstance(UserAnalyticsTracker::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Reports the class as scoped, so Toothpick keeps one instance in the target scope instead of
     * creating a new one per request.
     */
    override fun hasScopeAnnotation(): Boolean {
        return true
    }

}
