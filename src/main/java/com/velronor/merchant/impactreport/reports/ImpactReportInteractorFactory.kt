/*
 * Lets a Toothpick scope build an ImpactReportInteractor. With no scope or singleton annotation
 * reported, the target scope is the caller's own. Each createInstance call asks that scope for a
 * FragmentTransactionsUtil and passes it to a new interactor, so every request gets a fresh
 * instance.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.shared.utils.FragmentTransactionsUtil

import toothpick.Factory
import toothpick.Scope

public class `ImpactReportInteractor$$Factory` : Factory<ImpactReportInteractor> {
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
    public override fun createInstance(scope: Scope): ImpactReportInteractor {
        var scope: Scope = scope
        scope = getTargetScope(scope)
        val fragmentTransactionsUtil: FragmentTransactionsUtil = scope.getInstance(FragmentTransactionsUtil::class.java)
        return ImpactReportInteractor(fragmentTransactionsUtil)
    }
}
