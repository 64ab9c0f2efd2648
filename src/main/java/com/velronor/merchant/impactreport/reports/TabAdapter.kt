/*
 * Pager adapter with three tabs, day, week and month, where each page is a ReportListFragment for
 * the same report and its period.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime
import com.velronor.redemption.R

/**
 * manager!! throws NullPointerException if no FragmentManager is passed.
 */
class TabAdapter(private val report: DealsReport, manager: FragmentManager?, private val resources: Resources) : FragmentPagerAdapter(manager!!) {

    /**
     * The order here must match the getItem positions: index 0 is day, 1 is week and 2 is month.
     */
    private val TABS = intArrayOf(R.string.impactreport_tab_day, R.string.impactreport_tab_week, R.string.impactreport_tab_month)

    override fun getItem(i: Int): Fragment {
        return when (i) {
            0 -> ReportListFragment.create(report, ReportTime.DAY)
            1 -> ReportListFragment.create(report, ReportTime.WEEK)
            else -> ReportListFragment.create(report, ReportTime.MONTH)
        }
    }

    override fun getCount(): Int {
        return TABS.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position outside 0..2 throws here, while getItem maps any index above 1 to month.
        return resources.getString(TABS[position])
    }
}
