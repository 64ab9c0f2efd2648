/*
 * Clicks section header whose title is the short clicks string in overview mode and the
 * deal-specific one otherwise; every instance equals every other, which matches the constant
 * hashCode.
 */
package com.velronor.merchant.impactreport.reports

import androidx.annotation.StringRes
import com.velronor.redemption.R

class SectionHeaderClicks : SectionHeader() {

    @StringRes
    override fun getTextId(isOverview: Boolean): Int {
        return if (isOverview) R.string.impactreport_clicks else R.string.impactreport_clicks_deal
    }

    override fun equals(other: Any?): Boolean {
        return other is SectionHeaderClicks
    }

    override fun hashCode(): Int {
        return 0
    }
}
