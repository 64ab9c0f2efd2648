/*
 * Builds LastUpdatedCheck for Toothpick, fetching Persistence and TimeProvider from the root
 * scope, which getTargetScope returns for any requesting scope.
 */
package com.velronor.merchant.sync.groundcontrol

import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider

import toothpick.Factory
import toothpick.Scope

class `LastUpdatedCheck$$Factory` : Factory<LastUpdatedCheck> {
    override fun createInstance(scope: Scope): LastUpdatedCheck{
        val targetScope = getTargetScope(scope)
        return LastUpdatedCheck(targetScope.getInstance(Persistence::class.java),targetScope.getInstance(TimeProvider::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = true
}
