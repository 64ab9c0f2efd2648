/*
 * Toothpick factory for AnalyticsMethodHandler that takes its single AnalyticsTracker from the
 * root scope and reports a scope annotation but no provides-singleton annotation.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import com.velronor.merchant.shared.tracking.AnalyticsTracker

import toothpick.Factory
import toothpick.Scope

class `AnalyticsMethodHandler$$Factory` : Factory<AnalyticsMethodHandler> {
  override fun hasScopeAnnotation() = true

  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope) = AnalyticsMethodHandler(
      getTargetScope(scope).getInstance(AnalyticsTracker::class.java)
  )
}
