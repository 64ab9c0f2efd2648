/*
 * Fills SurveyEventReceiver's survey field with the SurveyProvider that the given scope resolves.
 */
package com.velronor.merchant.surveys

import toothpick.MemberInjector
import toothpick.Scope

internal class `SurveyEventReceiver$$MemberInjector` : MemberInjector<SurveyEventReceiver> {

  override fun inject(target: SurveyEventReceiver, scope: Scope) {
    target.survey = scope.getInstance(SurveyProvider::class.java)
  }

}
