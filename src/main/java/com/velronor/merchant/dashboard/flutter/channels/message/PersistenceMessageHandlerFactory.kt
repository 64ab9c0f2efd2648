/*
 * Toothpick factory that builds PersistenceMessageHandler with the Persistence instance taken from
 * the root scope of whichever scope requests it.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

import com.velronor.merchant.shared.utils.Persistence
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `PersistenceMessageHandler$$Factory` : Factory<PersistenceMessageHandler> {

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = true

    /**
     * Resolving from rootScope means the dependency comes from the top scope, not from a child
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun createInstance(scope: Scope): PersistenceMessageHandler {
        return PersistenceMessageHandler(getTargetScope(scope).getInstance(Persistence::class.java))
    }

}
