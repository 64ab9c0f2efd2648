/*
 * Sets the fragment's tracker to the ImpactReportTracker taken from the given scope. This must
 * happen before createTabs runs, because its page-change listener reads the lateinit tracker.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.shared.tracking.ImpactReportTracker

import toothpick.MemberInjector
import toothpick.Scope

class `ImpactReportFragment$$MemberInjector` : MemberInjector<ImpactReportFragment> {
    @Override
    public override fun inject(target: ImpactReportFragment, scope: Scope) {
        val targetClass: ImpactReportFragment = target
        targetClass.tracker = scope.getInstance(ImpactReportTracker::class.java)
    }
}
