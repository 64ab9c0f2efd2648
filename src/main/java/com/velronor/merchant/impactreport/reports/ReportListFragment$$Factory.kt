/*
 * Creates ReportListFragment instances for Toothpick by calling the no-argument constructor and
 * then filling the injected fields from the requested scope. There is no scope annotation and no
 * singleton annotation, and each call constructs a new fragment.
 */
package com.velronor.merchant.impactreport.reports

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

internal class `ReportListFragment$$Factory`: Factory<ReportListFragment> {

    private val memberInjector: MemberInjector<ReportListFragment> = `ReportListFragment$$MemberInjector`()

    override fun createInstance(scope: Scope): ReportListFragment {
        val targetScope: Scope = getTargetScope(scope)
        val fragment = ReportListFragment()
        // Injection happens before the fragment is returned, so callers never see it with unset
        // @Inject fields.
        memberInjector.inject(fragment, targetScope)
        return fragment
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
