/*
 * Creates EmbeddedWebViewActivity objects for Toothpick: each call builds a new activity, fills
 * its injected members from the given scope, and returns it, with no scope binding or singleton
 * reuse.
 */
package com.velronor.merchant.embedding

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `EmbeddedWebViewActivity$$Factory` : Factory<EmbeddedWebViewActivity> {

  private val memberInjector: MemberInjector<EmbeddedWebViewActivity> = `EmbeddedWebViewActivity$$MemberInjector`()

  override fun createInstance(scope: Scope): EmbeddedWebViewActivity {
    val targetScope = getTargetScope(scope)
    val activity = EmbeddedWebViewActivity()
    // Members are injected only after the constructor returns, so injected fields are still unset
    // inside the constructor.
    memberInjector.inject(activity, targetScope)
    return activity
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
