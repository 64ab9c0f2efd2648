/*
 * Creates ChatAsyncHandler instances for Toothpick and takes their SalesForceChat from the root
 * scope.
 */
package com.velronor.merchant.dashboard.flutter.channels.async

import com.velronor.merchant.chat.SalesForceChat
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `ChatAsyncHandler$$Factory` : Factory<ChatAsyncHandler> {
  override fun createInstance(scope: Scope) =
    ChatAsyncHandler(getTargetScope(scope).getInstance(SalesForceChat::class.java))

  override fun hasScopeAnnotation() = true

  override fun hasProvidesSingletonInScopeAnnotation() = false

  /**
   * Both the chat dependency and the handler's scope resolve to the root scope, whatever scope is
   * passed in.
   */
  override fun getTargetScope(scope: Scope) = scope.rootScope
}
