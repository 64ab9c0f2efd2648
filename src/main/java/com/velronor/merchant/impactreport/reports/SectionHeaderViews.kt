/*
 * Views section header whose title is the short views string in overview mode and the
 * deal-specific one otherwise; all instances are equal, which matches the constant hashCode.
 */
package com.velronor.merchant.impactreport.reports

import androidx.annotation.StringRes
import com.velronor.redemption.R

class SectionHeaderViews : SectionHeader() {

    @StringRes
    override fun getTextId(isOverview: Boolean): Int {
        return if (isOverview) R.string.impactreport_views else R.string.impactreport_views_deal
    }

    override fun equals(other: Any?): Boolean {
        return other is SectionHeaderViews
    }

    override fun hashCode(): Int {
        return 0
    }
}
