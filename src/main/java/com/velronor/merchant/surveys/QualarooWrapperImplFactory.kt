/*
 * Toothpick factory that builds a QualarooWrapperImpl from the Context bound in the scope it is
 * given. Lookups go to that same scope, no scope or singleton annotation is reported, and each
 * createInstance call constructs a new wrapper.
 */
package com.velronor.merchant.surveys

import android.content.Context

import toothpick.Factory
import toothpick.Scope

internal class `QualarooWrapperImpl$$Factory` : Factory<QualarooWrapperImpl> {

  override fun createInstance(scope: Scope): QualarooWrapperImpl {
    val target = getTargetScope(scope)
    val param1 = target.getInstance(
      Context::class.java)
    return QualarooWrapperImpl(param1)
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
