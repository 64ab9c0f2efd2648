/*
 * Toothpick factory that creates a SurveyEventReceiver with its no-argument constructor and then
 * fills its fields through the member injector, resolving them in the scope passed in.
 */
package com.velronor.merchant.surveys

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

internal class `SurveyEventReceiver$$Factory` : Factory<SurveyEventReceiver> {

  private val memberInjector: MemberInjector<SurveyEventReceiver> =
      `SurveyEventReceiver$$MemberInjector`()

  override fun createInstance(scope: Scope): SurveyEventReceiver {
    var target = getTargetScope(scope)
    val surveyEventReceiver = SurveyEventReceiver()
    // The receiver takes nothing in its constructor, so survey is set only here. Without this step
    // the lateinit field stays unset.
    memberInjector.inject(surveyEventReceiver, target)
    return surveyEventReceiver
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
