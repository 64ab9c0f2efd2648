/*
 * Fills the fragment's lateinit countryConfiguration and controller from the scope. It must run
 * before onViewCreated, because that method reads both fields.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.settings.CountryConfiguration
import toothpick.MemberInjector
import toothpick.Scope

class `ExplanationFragment$$MemberInjector` : MemberInjector<ExplanationFragment> {

    override fun inject(target: ExplanationFragment, scope: Scope) {
        target.countryConfiguration = scope.getInstance(CountryConfiguration::class.java)
        target.controller = scope.getInstance(ExplanationController::class.java)
    }

}
