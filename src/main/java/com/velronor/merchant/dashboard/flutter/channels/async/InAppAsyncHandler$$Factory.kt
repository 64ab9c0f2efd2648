package com.velronor.merchant.dashboard.flutter.channels.async

import com.velronor.merchant.messages.MessagesController
import com.velronor.merchant.unpause.UnpauseController
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `InAppAsyncHandler$$Factory` : Factory<InAppAsyncHandler> {
  override fun createInstance(scope: Scope) =
    getTargetScope(scope).let {
      InAppAsyncHandler(
        it.getInstance(UnpauseController::class.java),
        it.getInstance(MessagesController::class.java)
      )
    }

  override fun hasScopeAnnotation() = true

  override fun hasProvidesSingletonInScopeAnnotation() = false

  /**
   * Always the root scope, as the handler is a singleton.
   */
  override fun getTargetScope(scope: Scope) = scope.rootScope
}
