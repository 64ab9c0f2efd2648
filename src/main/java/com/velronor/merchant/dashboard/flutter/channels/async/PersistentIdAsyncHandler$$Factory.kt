package com.velronor.merchant.dashboard.flutter.channels.async

import com.velronor.merchant.settings.AdvertisingIdProvider
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `PersistentIdAsyncHandler$$Factory` : Factory<PersistentIdAsyncHandler> {
  override fun createInstance(scope: Scope) =
    PersistentIdAsyncHandler(getTargetScope(scope).getInstance(AdvertisingIdProvider::class.java))

  override fun hasScopeAnnotation() = true

  override fun hasProvidesSingletonInScopeAnnotation() = false

  /**
   * Always the root scope, as the handler is a singleton.
   */
  override fun getTargetScope(scope: Scope) = scope.rootScope
}
