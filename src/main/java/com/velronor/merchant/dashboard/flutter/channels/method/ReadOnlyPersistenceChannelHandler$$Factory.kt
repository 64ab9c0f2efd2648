/*
 * Lets Toothpick build ReadOnlyPersistenceChannelHandler, taking its Persistence from the root of
 * the scope tree.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import com.velronor.merchant.shared.utils.Persistence
import toothpick.Factory
import toothpick.Scope

class `ReadOnlyPersistenceChannelHandler$$Factory` : Factory<ReadOnlyPersistenceChannelHandler> {
    override fun hasScopeAnnotation(): Boolean = true
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    /**
     * Any requesting scope is redirected to its root, so the handler and its Persistence both
     * resolve there.
     */
    override fun getTargetScope(targetScope: Scope): Scope = targetScope.rootScope
    override fun createInstance(scope: Scope) =
        ReadOnlyPersistenceChannelHandler(getTargetScope(scope).getInstance(Persistence::class.java))
}
