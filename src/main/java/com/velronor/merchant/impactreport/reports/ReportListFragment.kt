/*
 * Shows one time slot of a deals report as a scrolling list, or a placeholder card when that slot
 * has an error or only zero counts. Once the view exists, it binds the placeholder, picks the
 * DealReport for the time slot, and passes the items through the preprocessor into a new
 * DealReportAdapter. It then decides whether the list or the placeholder is visible. The report
 * and time slot arrive as "REPORTS" and "TIME" arguments set by create. The collaborators are
 * injected from the "IMPACT_REPORT_SCOPE" scope. Scrolling past the first row is reported to the
 * tracker.
 */
package com.velronor.merchant.impactreport.reports

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.f2prateek.dart.InjectExtra
import com.velronor.merchant.deeplinks.DeeplinkPersister
import com.velronor.merchant.impactreport.models.DealReport
import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.inject.base.InjectedFragment
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.ArgumentFactory
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

import javax.inject.Inject

class ReportListFragment : InjectedFragment() {

    @BindView(R.id.dealReportItems)
    lateinit var listView: RecyclerView

    @InjectExtra("REPORTS")
    lateinit var reports : DealsReport

    @InjectExtra("TIME")
    lateinit var timeslot : ReportTime

    @Inject
    lateinit var factory: ViewHolderFactory

    @Inject
    lateinit var preprocessor: ReportListPreprocessor

    @Inject
    lateinit var countryConfiguration: CountryConfiguration

    @Inject
    lateinit var deeplinkPersister: DeeplinkPersister

    @Inject
    lateinit var tracker: ImpactReportTracker

    /**
     * Never changes from 0, so any scroll callback while the first visible row is beyond index 0
     * counts as scrolling.
     */
    private var firstItemIndex: Int = 0

    lateinit var placeHolder : PlaceholderCardViewHolder

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The placeholder must be built before updateItems, because updateVisibilies calls into
        // it.
        placeHolder = PlaceholderCardViewHolder(view.findViewById<View>(R.id.empty_layout)!!)
        updateItems(reports, timeslot)
    }

    /**
     * Can be called again to switch the time slot. The slot is chosen from the reports passed in,
     * but the adapter's single-deal flag comes from the reports field.
     */
    internal fun updateItems(reports: DealsReport, time: ReportTime) {
        val dealReport = reports.getFor(time)
        updateItems(dealReport, reports)
    }

    private fun updateItems(dealReport: DealReport, reports: DealsReport) {
        val items = dealReport.items
        updateItems(items)
        updateVisibilies(reports, dealReport)
    }

    private fun updateVisibilies(reports: DealsReport, dealReport: DealReport) {
        // An error takes priority over emptiness: an errored report shows the error card even if
        // every count is 0. A report counts as empty only when all item counts equal 0.
        when {
            dealReport.isError() -> showAsError()
            preprocessor.isEmpty(dealReport.items) -> showNoReportForThisTimeslot()
            else -> showWithData()
        }
    }

    private fun showWithData() {
        placeHolder.hide()
        ViewUtils.showView(listView)
    }

    private fun showAsError() {
        placeHolder.showError()
        ViewUtils.removeView(listView)
    }

    private fun showNoReportForThisTimeslot() {
        placeHolder.showEmpty()
        ViewUtils.removeView(listView)
    }

    private fun updateItems(list: List<VisitableQuantity>) {
        val items = preprocessor.preprocess(list)

        // Each call builds a new adapter and layout manager instead of updating the existing ones.
        val adapter = DealReportAdapter(factory, items, reports.isForSingleDeal)

        listView.adapter = adapter
        listView.layoutManager = getLayoutManager()
        attachToScroll(listView)
    }

    private fun attachToScroll(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // This fires on every onScrolled callback while past the first row, not just once.
                // For example, scrolling through positions 1, 2 and 3 calls trackScroll each time.
                if (firstVisiblePosition > firstItemIndex) {
                    tracker.trackScroll()
                }
            }
        })
    }

    /**
     * The cast holds because getLayoutManager always installs a LinearLayoutManager before the
     * scroll listener is attached.
     */
    private val firstVisiblePosition: Int
        get() = (listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()


    private fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity as Context)
    }

    override fun getScope(): String {
        return "IMPACT_REPORT_SCOPE"
    }

    companion object {
        fun create(reports: DealsReport, time: ReportTime): ReportListFragment {
            return ArgumentFactory
                    .getInstance()
                    .set(ReportListFragment(), "REPORTS", reports, "TIME", time)
        }
    }
}
