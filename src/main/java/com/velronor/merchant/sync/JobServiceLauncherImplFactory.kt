/*
 * Toothpick factory that builds a JobServiceLauncherImpl from the Context bound in the given
 * scope. Lookups go to that same scope, and each call yields a new launcher.
 */
package com.velronor.merchant.sync

import android.content.Context

import toothpick.Factory
import toothpick.Scope

internal class `JobServiceLauncherImpl$$Factory` : Factory<JobServiceLauncherImpl> {

  override fun createInstance(scope: Scope): JobServiceLauncherImpl {
    var target = getTargetScope(scope)
    val param1 = target.getInstance(
      Context::class.java
    )
    return JobServiceLauncherImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
