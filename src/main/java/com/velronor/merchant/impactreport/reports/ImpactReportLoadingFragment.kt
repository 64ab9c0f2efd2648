/*
 * Shows a full-screen progress view while a deal's report is fetched, then hands the outcome to
 * the interactor. Each onResume asks the controller for the report, passing callerId and the event
 * bus, and the answer arrives as an event. A matching EventResult makes the interactor show the
 * reports with no preset period, and a matching BackendException makes it show the error report.
 * Events carrying another caller id are ignored. deal comes from the "DEAL" argument set by
 * create, and controller and interactor come from the member injector.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.events.EventResult
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.impactreport.ImpactReportController
import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime
import com.velronor.merchant.shared.annotations.EventCallback
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment
import com.velronor.merchant.shared.utils.ArgumentFactory
import com.velronor.redemption.R

import de.jodamob.android.autolayout.InjectLayout

@InjectLayout(R.layout.fullscreen_progress)
class ImpactReportLoadingFragment : InjectedEventBusFragment() {
    lateinit var controller: ImpactReportController
    lateinit var interactor: ImpactReportInteractor
    @JvmField
    var deal: Deal = Deal.NO_DEAL

    @Override
    protected override fun getScope(): String {
        return "IMPACT_REPORT_SCOPE"
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Override
    override fun onResume() {
        super.onResume()
        controller.getReport(deal, callerId, eventbus)
    }


    @EventCallback
    fun onEventMainThread(result: EventResult<DealsReport>) {
        if (result.matches(callerId)) {
            interactor.showReports(
                getFragmentManager(), result.getData(), ReportTime.UNKNOWN)
        }
    }

    @EventCallback
    fun onEventMainThread(error: BackendException) {
        if (error.matches(callerId)) {
            interactor.showError(getFragmentManager())
        }
    }

    private val callerId: String
        private get() {
            // The id is a resource id's number as text, so every loading fragment instance uses
            // and matches the same caller id.
            return R.id.impact_report_call_id.toString()
        }

    companion object {
        fun create(deal: Deal): ImpactReportLoadingFragment {
            return ArgumentFactory.getInstance().set(
                ImpactReportLoadingFragment(),
                "DEAL",
                deal)
        }
    }
}
