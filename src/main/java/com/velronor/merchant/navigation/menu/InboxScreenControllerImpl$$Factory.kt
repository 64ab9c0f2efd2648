/*
 * Toothpick factory that builds InboxScreenControllerImpl with no dependencies. It creates a new
 * instance on every call and ties it to no scope.
 */
package com.velronor.merchant.navigation.menu

import toothpick.Factory
import toothpick.Scope

class `InboxScreenControllerImpl$$Factory` : Factory<InboxScreenControllerImpl> {
    override fun getTargetScope(rootScope: Scope) = rootScope
    override fun createInstance(rootScope: Scope) = InboxScreenControllerImpl()
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
