/*
 * Toothpick factory that constructs a new MailIntentsBuilder on each createInstance call, taking
 * PackageManager from the given scope; it reports no scope or singleton annotations and uses that
 * scope as its target.
 */
package com.velronor.merchant.shared.utils

import android.content.pm.PackageManager

import toothpick.Factory
import toothpick.Scope

class `MailIntentsBuilder$$Factory` : Factory<MailIntentsBuilder> {
  override fun createInstance(scope: Scope): MailIntentsBuilder {
    return MailIntentsBuilder(
        getTargetScope(scope).getInstance(PackageManager::class.java)
    )
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
