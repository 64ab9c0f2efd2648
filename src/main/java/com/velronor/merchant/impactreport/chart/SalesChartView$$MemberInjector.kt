package com.velronor.merchant.impactreport.chart

import com.velronor.merchant.shared.utils.NumberFormatter
import toothpick.MemberInjector
import toothpick.Scope

class `SalesChartView$$MemberInjector` : MemberInjector<SalesChartView> {

    /**
     * Sets numberFormatter, which the impact drawer is built with right after injection.
     */
    override fun inject(target: SalesChartView, scope: Scope) {
        target.numberFormatter = scope.getInstance(NumberFormatter::class.java)
    }
}
