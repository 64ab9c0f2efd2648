/*
 * Toothpick factory that constructs a new CustomerNameFormatterImpl on every createInstance call,
 * fetching ResourceProvider from the given scope; it reports no scope or singleton annotations and
 * uses that same scope as its target.
 */
package com.velronor.merchant.shared.utils

import com.velronor.merchant.shared.ResourceProvider

import toothpick.Factory
import toothpick.Scope

class `CustomerNameFormatterImpl$$Factory` : Factory<CustomerNameFormatterImpl> {
  override fun createInstance(scope: Scope): CustomerNameFormatterImpl {
    return CustomerNameFormatterImpl(getTargetScope(scope).getInstance(ResourceProvider::class.java))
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
