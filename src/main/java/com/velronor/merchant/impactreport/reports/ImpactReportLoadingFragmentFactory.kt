/*
 * Lets a Toothpick scope build an ImpactReportLoadingFragment. It reports no scope or singleton
 * annotation and keeps the caller's scope. It then creates a fresh fragment and runs the member
 * injector on it, which fills the event-bus base fields first and then controller and interactor,
 * before returning the fragment.
 */
package com.velronor.merchant.impactreport.reports

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ImpactReportLoadingFragment$$Factory` : Factory<ImpactReportLoadingFragment> {
    private val memberInjector: MemberInjector<ImpactReportLoadingFragment> = `ImpactReportLoadingFragment$$MemberInjector`()
    @Override
    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    @Override
    public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    @Override
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    @Override
    public override fun createInstance(scope: Scope): ImpactReportLoadingFragment {
        var scope: Scope = scope
        scope = getTargetScope(scope)
        val target: ImpactReportLoadingFragment = ImpactReportLoadingFragment()
        memberInjector.inject(target, scope)
        return target
    }
}
