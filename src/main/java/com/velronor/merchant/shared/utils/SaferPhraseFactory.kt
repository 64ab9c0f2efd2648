/*
 * Toothpick factory that constructs a new SaferPhrase on each createInstance call, taking the
 * Context from the given scope, with no scope or singleton annotations reported.
 */
package com.velronor.merchant.shared.utils

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `SaferPhrase$$Factory` : Factory<SaferPhrase> {

  override fun createInstance(scope: Scope): SaferPhrase {
    return SaferPhrase(getTargetScope(scope).getInstance(Context::class.java))
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
