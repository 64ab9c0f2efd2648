/*
 * Lets Toothpick create SurveyMethodHandler, resolving its SurveyProvider from the root of
 * whichever scope asks.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import com.velronor.merchant.surveys.SurveyProvider
import toothpick.Factory
import toothpick.Scope

class `SurveyMethodHandler$$Factory` : Factory<SurveyMethodHandler> {
    override fun hasScopeAnnotation() = true
    override fun hasProvidesSingletonInScopeAnnotation() = false
    /**
     * Resolution always climbs to the root scope, as the persistence handler's factory does.
     */
    override fun getTargetScope(targetScope: Scope): Scope = targetScope.rootScope
    override fun createInstance(scope: Scope) =
        SurveyMethodHandler(getTargetScope(scope).getInstance(SurveyProvider::class.java))
}
