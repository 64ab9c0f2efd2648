/*
 * A Toothpick factory that creates ExplanationFragment with its no-argument constructor and then
 * runs the member injector to set the controller and country configuration. No scope or singleton
 * annotation is declared, so each call builds a fresh fragment in the given scope.
 */
package com.velronor.merchant.impactreport.reports

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ExplanationFragment$$Factory` : Factory<ExplanationFragment> {

    private val memberInjector: MemberInjector<ExplanationFragment> = `ExplanationFragment$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): ExplanationFragment {
        @Suppress("NAME_SHADOWING") val scope = getTargetScope(scope)
        val fragment = ExplanationFragment()
        memberInjector.inject(fragment, scope)
        return fragment
    }

    override fun getTargetScope(targetScope: Scope): Scope {
        return targetScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
