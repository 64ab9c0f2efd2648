/*
 * Toothpick factory that creates a new RecentSearches on each request, using the Context taken
 * from the given scope. It reports no scope annotations, so it keeps the scope it receives and
 * does not cache the instance.
 */
package com.velronor.merchant.vouchersearch.recents

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class `RecentSearches$$Factory` : Factory<RecentSearches> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope?): RecentSearches {
        // Throws if Toothpick passes a null scope.
        val targetScope = getTargetScope(scope!!)
        val t0 = RecentSearches(targetScope.getInstance(Context::class.java))
        return t0
    }
}
