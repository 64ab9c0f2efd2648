/*
 * Hosts the impact report for a deal. After injection, onCreate adds a contact-us action to the
 * toolbar, tracks the page, and then either loads reports for the deal or shows a report passed
 * in. That work goes to ImpactReportInteractor along with the support fragment manager. Overview
 * card events from the event bus open the matching explanation screen. A toolbar notice appears
 * only when the voucher flag and both merchant-type checks hold.
 */
package com.velronor.merchant.impactreport.reports

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.velronor.merchant.contactus.ContactUsOnToolbar
import com.velronor.merchant.deeplinks.DeeplinkPersister
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime
import com.velronor.merchant.navigation.drawer.NotifiableToolbar
import com.velronor.merchant.shared.annotations.EventCallback
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.startup.MerchantTypeInteractor
import com.velronor.merchant.startup.PushNotificationActivity
import com.velronor.redemption.R

class ImpactReportActivity : PushNotificationActivity() {

    @BindView(R.id.notifiable_toolbar)
    lateinit var toolbar: NotifiableToolbar<Toolbar>

    @JvmField
    var dealId: String? = null
    @JvmField
    var selectedTime = ReportTime.UNKNOWN
    @JvmField
    var report = DealsReport.NONE
    @JvmField
    var deal = Deal.NO_DEAL

    lateinit var interactor: ImpactReportInteractor
    lateinit var tracker: ImpactReportTracker
    lateinit var deeplinkPersister: DeeplinkPersister
    lateinit var grouponPlusInfo: GrouponPlusInfo
    lateinit var merchantType: MerchantTypeInteractor
    lateinit var contactUsOnToolbar: ContactUsOnToolbar

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactUsOnToolbar.addContactUsToToolbar(this, toolbar)
        init()
    }

    private fun init() {
        // A DEAL_ID extra replaces any DEAL extra with a deal built from the id alone.
        dealId?.let { deal = Deal.createSimplyDeal(it) }
        tracker.trackPage()
        loadOrShow()
    }

    private fun loadOrShow() {
        // With no report passed in, reports are fetched for deal. Otherwise the given report is
        // shown for selectedTime without loading.
        if (DealsReport.NONE == report) {
            interactor.loadReports(supportFragmentManager, deal)
        } else {
            interactor.showReports(supportFragmentManager, report, selectedTime)
        }
        showMessage()
    }

    @EventCallback
    fun onEventMainThread(type: ViewHolderFactory.Types) {
       interactor.showExplanation(supportFragmentManager, type.ordinal)
    }

    private fun showMessage() {
        if (grouponPlusInfo.showVoucherIntegration) {
            if (merchantType.isGroupon2Merchant()) {
                if (merchantType.isGrouponPlusMerchant()) {
                     toolbar.showAutoCollapseNotification(resources.getString(R.string.voucher_only_feature))
                }
            }
        }
    }

    override val scope get() = "IMPACT_REPORT_SCOPE"
}
