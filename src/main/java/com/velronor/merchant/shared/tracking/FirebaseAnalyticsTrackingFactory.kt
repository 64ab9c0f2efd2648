/*
 * Builds the FirebaseAnalyticsTracking from the Context bound in the root scope, whichever scope
 * asks for it.
 */
package com.velronor.merchant.shared.tracking

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Resolves from the root scope to match @Singleton, so one instance serves both proxies.
 */
class `FirebaseAnalyticsTracking$$Factory` : Factory<FirebaseAnalyticsTracking> {
    override fun createInstance(scope: Scope): FirebaseAnalyticsTracking {
        val targetScope: Scope = getTargetScope(scope)
        return FirebaseAnalyticsTracking(targetScope.getInstance(Context::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        // Returning true marks the class as scoped, so Toothpick keeps the instance it creates in
        // the root target scope.
        return true
    }
}
