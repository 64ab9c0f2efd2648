/*
 * Toothpick factory that builds ViewHolderFactoryImpl by fetching each of its three constructor
 * dependencies from the scope it is given.
 */
package com.velronor.merchant.impactreport.reports

import toothpick.Factory
import toothpick.Scope

public class `ViewHolderFactoryImpl$$Factory` : Factory<com.velronor.merchant.impactreport.reports.ViewHolderFactoryImpl> {
  public override fun createInstance(scope: Scope): com.velronor.merchant.impactreport.reports.ViewHolderFactoryImpl {
    // The target scope is the requesting scope itself, so dependencies resolve from there.
    val module: Scope = getTargetScope(scope)
    return com.velronor.merchant.impactreport.reports.ViewHolderFactoryImpl(
        com.velronor.merchant.shared.UiFlavors::class.java.let { module.getInstance(it) },
        com.velronor.merchant.shared.utils.NumberFormatter::class.java.let { module.getInstance(it)
            },
        com.velronor.merchant.shared.tracking.ImpactReportTracker::class.java.let { module.getInstance(it) })
  }

  /**
   * With no scope annotation and no singleton flag, Toothpick does not cache the instance, and
   * each injection gets a new one.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope
}
