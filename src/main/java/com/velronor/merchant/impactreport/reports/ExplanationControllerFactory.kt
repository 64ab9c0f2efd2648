/*
 * A Toothpick factory that builds an ExplanationController from the Resources and
 * CountryConfiguration it takes from the given scope. It declares no scope annotation and no
 * singleton. Each createInstance call therefore resolves dependencies in the caller's scope and
 * returns a new controller.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources
import com.velronor.merchant.settings.CountryConfiguration
import toothpick.Factory
import toothpick.Scope

class `ExplanationController$$Factory` : Factory<ExplanationController> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(targetScope: Scope): Scope {
        return targetScope
    }

    override fun createInstance(scope: Scope): ExplanationController {
        val targetScope = getTargetScope(scope)
        val resources = targetScope.getInstance(Resources::class.java)
        val countryConfiguration = targetScope.getInstance(CountryConfiguration::class.java)
        return ExplanationController(resources, countryConfiguration)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
