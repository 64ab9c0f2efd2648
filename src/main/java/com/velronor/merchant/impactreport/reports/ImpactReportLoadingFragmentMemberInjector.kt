/*
 * Fills a loading fragment's injected fields from a Toothpick scope.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.impactreport.ImpactReportController
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment
import com.velronor.merchant.shared.inject.base.`InjectedEventBusFragment$$MemberInjector`

import toothpick.MemberInjector
import toothpick.Scope

class `ImpactReportLoadingFragment$$MemberInjector` : MemberInjector<ImpactReportLoadingFragment> {
    private val superMemberInjector: MemberInjector<InjectedEventBusFragment> = `InjectedEventBusFragment$$MemberInjector`()
    @Override
    public override fun inject(target: ImpactReportLoadingFragment, scope: Scope) {
        val targetClass: ImpactReportLoadingFragment = target
        // The InjectedEventBusFragment fields are filled before this class's own. controller and
        // interactor are lateinit and must be set before onResume uses them.
        superMemberInjector.inject(target, scope)
        targetClass.controller = scope.getInstance(ImpactReportController::class.java)
        targetClass.interactor = scope.getInstance(ImpactReportInteractor::class.java)
    }
}
