package com.velronor.merchant.shared.tracking

import android.app.Application
import toothpick.Factory
import toothpick.Scope

/**
 * Resolves from the root scope to match @Singleton, so Bloodhound is set up once.
 */
class `BloodhoundTracker$$Factory` : Factory<BloodhoundTracker> {
    override fun createInstance(scope: Scope): BloodhoundTracker {
        val targetScope: Scope = getTargetScope(scope)
        return BloodhoundTracker(targetScope.getInstance(Application::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }
}
