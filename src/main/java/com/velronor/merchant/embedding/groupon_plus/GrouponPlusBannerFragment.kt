/*
 * Shows a banner where a tap on the banner body or on its go-back text opens the dashboard through
 * the injected DashboardInteractor. The member injector fills the three lateinit dependencies, and
 * ButterKnife binds the two views from the layout. Both must be set by the time onViewCreated
 * runs, because the listeners are attached there and later read interactor.
 */
package com.velronor.merchant.embedding.groupon_plus

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.velronor.merchant.dashboard.DashboardInteractor
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.shared.inject.base.InjectedFragment
import com.velronor.merchant.startup.MerchantTypeInteractor
import com.velronor.redemption.R

class GrouponPlusBannerFragment : InjectedFragment() {

    /**
     * Set by the member injector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: DashboardInteractor
    lateinit var grouponPlusInfo: GrouponPlusInfo
    lateinit var merchantTypeInteractor: MerchantTypeInteractor

    @BindView(R.id.grouponPlusBannerView)
    internal lateinit var grouponPlusBannerView: LinearLayout
    @BindView(R.id.grouponBannerGoBack)
    internal lateinit var grouponBannerGoBack: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        grouponPlusBannerView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(clicked: View?) {
                interactor.showDashboard(activity)
            }
        })

        // This has the same target as the banner tap, so either view leads back to the dashboard.
        grouponBannerGoBack.setOnClickListener(object:View.OnClickListener {
            override fun onClick(clicked: View?) {
                interactor.showDashboard(activity)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
