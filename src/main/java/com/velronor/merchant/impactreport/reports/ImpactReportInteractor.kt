/*
 * Swaps fragments in the report_content container as the impact report moves from loading to
 * results or error, and adds the explanation overlay. loadReports puts the loading fragment in
 * place. Once that fragment has data it calls showReports, and on failure it calls showError,
 * which shows the report fragment with DealsReport.ERROR. Every replacement allows state loss.
 * Both loadReports and showReports do nothing while an ImpactReportFragment already fills the
 * container, so a report on screen is not replaced by a reload.
 */
package com.velronor.merchant.impactreport.reports

import androidx.fragment.app.FragmentManager

import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil
import com.velronor.redemption.R

import timber.log.Timber

public class ImpactReportInteractor(fragmentTransactionsUtil: FragmentTransactionsUtil) {
    private val fragmentTransactionsUtil: FragmentTransactionsUtil = fragmentTransactionsUtil

    fun loadReports(fragmentManager: FragmentManager, deal: Deal) {
        if (doesAlreadyShowReportDetails(fragmentManager)) return
        fragmentTransactionsUtil.replaceAllowingStateLoss(
            fragmentManager, R.id.report_content, ImpactReportLoadingFragment.create(deal))
    }

    fun showExplanation(fragmentManager: FragmentManager, type: Int) {
        // The overlay is added over android.R.id.content rather than replacing report_content, and
        // goes on the back stack so that back removes it.
        fragmentTransactionsUtil.addAllowingStateLossWithAnimationAndBackStack(fragmentManager,
            android.R.id.content,
            ExplanationFragment.create(type),
            R.anim.slide_in_bottom,
            0,
            0,
            R.anim.slide_out_bottom)
    }

    fun showReports(fragmentManager: FragmentManager?, data: DealsReport, selectedTime: ReportTime) {
        if (fragmentManager == null) {
            Timber.e("Fragment manager missing")
        } else if (!doesAlreadyShowReportDetails(fragmentManager)) {
            fragmentTransactionsUtil.replaceAllowingStateLoss(
                    fragmentManager,
                    R.id.report_content,
                    ImpactReportFragment.Companion.create(data, selectedTime))
        }
    }

    fun showError(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) {
            Timber.e("Fragment manager missing")
        } else {
            showReports(fragmentManager, DealsReport.ERROR, ReportTime.UNKNOWN)
        }
    }

    private fun doesAlreadyShowReportDetails(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.findFragmentById(R.id.report_content) is ImpactReportFragment
    }
}
