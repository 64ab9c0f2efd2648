/*
 * Lets a Toothpick scope build an ImpactReportFragment. It reports no scope or singleton
 * annotation and keeps the caller's scope as the target. It then creates a new fragment and has
 * the member injector fill tracker from that scope before returning it, so each call yields a
 * fresh instance.
 */
package com.velronor.merchant.impactreport.reports

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ImpactReportFragment$$Factory` : Factory<ImpactReportFragment> {
    private val memberInjector: MemberInjector<ImpactReportFragment> = `ImpactReportFragment$$MemberInjector`()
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
    public override fun createInstance(scope: Scope): ImpactReportFragment {
        var scope: Scope = scope
        scope = getTargetScope(scope)
        val target: ImpactReportFragment = ImpactReportFragment()
        memberInjector.inject(target, scope)
        return target
    }
}
