/*
 * Builds LastDeprecatedCheck for Toothpick by taking Persistence and TimeProvider from the root
 * scope and passing them to the constructor.
 */
package com.velronor.merchant.sync.groundcontrol

import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider

import toothpick.Factory
import toothpick.Scope

class `LastDeprecatedCheck$$Factory` : Factory<LastDeprecatedCheck> {

    override fun createInstance(scope: Scope): LastDeprecatedCheck{
        val targetScope = getTargetScope(scope)
        val persistence = targetScope.getInstance(Persistence::class.java)
        val timeProvider = targetScope.getInstance(TimeProvider::class.java)
        return LastDeprecatedCheck(persistence, timeProvider)
    }

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = true
}
