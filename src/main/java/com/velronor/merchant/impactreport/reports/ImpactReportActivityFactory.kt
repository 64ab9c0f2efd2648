/*
 * A Toothpick factory that constructs ImpactReportActivity with its no-argument constructor and
 * runs its member injector in the given scope. No scope or singleton annotation is declared, so
 * each call yields a new instance.
 */
package com.velronor.merchant.impactreport.reports

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ImpactReportActivity$$Factory` : Factory<ImpactReportActivity> {

    private val memberInjector: MemberInjector<ImpactReportActivity> = `ImpactReportActivity$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): ImpactReportActivity {
        @Suppress("NAME_SHADOWING") val scope = getTargetScope(scope)
        val activity = ImpactReportActivity()
        memberInjector.inject(activity, scope)
        return activity
    }

    override fun getTargetScope(targetScope: Scope): Scope {
        return targetScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
