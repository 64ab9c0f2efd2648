/*
 * Builds ShortToastProvider instances for Toothpick. The Alerts dependency is taken from the root
 * scope.
 */
package com.velronor.merchant.shared.ui

import toothpick.Factory
import toothpick.Scope

class `ShortToastProvider$$Factory` : Factory<ShortToastProvider> {
  override fun createInstance(scope: Scope): ShortToastProvider {
    val alerts = getTargetScope(scope).getInstance(Alerts::class.java)
    return ShortToastProvider(alerts)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Resolving from the root scope keeps the instance independent of the child scope that asked
    // for it.
    return scope.rootScope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }
}
