/*
 * Toothpick factory that builds NavigationChannelHandler, taking both of its interactors from the
 * root scope of the scope it receives.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import com.velronor.merchant.messages.MessagesInteractor
import com.velronor.merchant.navigation.menu.FabInteractor

import toothpick.Factory
import toothpick.Scope

class `NavigationChannelHandler$$Factory` : Factory<NavigationChannelHandler> {

    override fun createInstance(scope: Scope?): NavigationChannelHandler {
        // Resolving the target scope once means both dependencies come from the same root scope.
        val targetScope = getTargetScope(scope)
        val fabInteractor = targetScope.getInstance(FabInteractor::class.java)
        val messagesInteractor = targetScope.getInstance(MessagesInteractor::class.java)

        return NavigationChannelHandler(fabInteractor, messagesInteractor)
    }

    /**
     * A null scope throws here, and any non-null scope is replaced by its root.
     */
    override fun getTargetScope(scope: Scope?): Scope = scope!!.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = true
}
