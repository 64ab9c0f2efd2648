/*
 * Toothpick factory for ImpactReportController that resolves its backend, login and network status
 * from the root scope of the requesting scope.
 */
package com.velronor.merchant.impactreport

import com.velronor.merchant.auth.Login
import com.velronor.merchant.backend.ImpactReportBackend
import com.velronor.merchant.backend.offline.NetworkStatusProvider

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `ImpactReportController$$Factory`() : Factory<ImpactReportController> {
  override fun hasScopeAnnotation(): Boolean
      = true

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean
      = false

  override fun getTargetScope(scope: Scope?): Scope?
      = scope?.rootScope

  /**
   * Each lookup is forced with !!, so a null scope or a missing binding throws
   * NullPointerException here rather than yielding a null controller.
   */
  override fun createInstance(scope: Scope?): ImpactReportController? {
    val targetScope: Scope? = getTargetScope(scope)
    return ImpactReportController(
        backend = targetScope?.getInstance(ImpactReportBackend::class.java)!!,
        login = targetScope?.getInstance(Login::class.java)!!,
        networkStatus = targetScope?.getInstance(NetworkStatusProvider::class.java)!!
    )
  }
}
