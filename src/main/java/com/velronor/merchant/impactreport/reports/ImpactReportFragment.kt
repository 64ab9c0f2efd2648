/*
 * Shows a deal's reports as pager tabs, one per report period. create stores a rebuilt report and
 * the requested period as arguments under "REPORT" and "TIME", the extra injector copies them into
 * report and selectedTime, and the member injector supplies tracker. createAdapter hands the
 * report to TabAdapter, and createTabs logs every page change through tracker. getSelectedPosition
 * picks the opening tab from selectedTime, falling back to the month tab or the first tab.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources

import androidx.fragment.app.FragmentPagerAdapter

import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.ArgumentFactory
import com.velronor.merchant.shared.view.TabFragment
import com.velronor.redemption.R

import de.jodamob.android.autolayout.InjectLayout

@InjectLayout(R.layout.tab_fragment)
public open class ImpactReportFragment : TabFragment() {
    lateinit var tracker: ImpactReportTracker
    @JvmField
    var report: DealsReport = DealsReport.NONE
    @JvmField
    var selectedTime: ReportTime = ReportTime.UNKNOWN

    @Override
    protected override fun getScope(): String {
        return "IMPACT_REPORT_SCOPE"
    }

    @Override
    public override fun onDestroyView() {
        super.onDestroyView()
    }

    protected open fun getResourcesForTest(): Resources {
        return getResources()
    }

    @Override
    protected override fun createAdapter(): FragmentPagerAdapter {
        return TabAdapter(report, getFragmentManager(), getResourcesForTest())
    }

    @Override
    protected override fun createTabs() {
        super.createTabs()
        // Each page change looks up that page's report and logs its aggregated time; the local
        // report shadows the field holding all reports.
        addListener(getViewPager()) { position ->
            val report = report.getReport(position)
            tracker.trackPageChange(report.getAggregatedTime())
        }
    }

    // With all three reports present the month tab is shown first
    private val defaultTabPosition: Int
        private get() {
            if (report.size() == 3) return ReportTime.MONTH.ordinal
            return 0
        }

    protected override fun getSelectedPosition(): Int {
        // An UNKNOWN time, or one whose ordinal is past the last tab (e.g. ordinal 2 with only 2
        // reports), falls back to the default tab, so the pager is never given an out-of-range
        // index.
        if (selectedTime == ReportTime.UNKNOWN || selectedTime.ordinal >= report.size()) return defaultTabPosition
        return selectedTime.ordinal
    }

    companion object {
        fun create(report: DealsReport, selectedTime: ReportTime): ImpactReportFragment {
            return ArgumentFactory.getInstance().set(
                ImpactReportFragment(),
                "REPORT",
                ImpactReportFragment.Companion.fillAndSort(report),
                "TIME",
                selectedTime)
        }

        private fun fillAndSort(report: DealsReport): DealsReport {
            // Passes the yesterday, last-week and last-month reports to the builder in that order,
            // together with the deal.
            return DealsReport.builder().reports(report.getYesterday(), report.getLastWeek(), report.getLastMonth()).deal(report.getDeal()).build()
        }
    }
}
