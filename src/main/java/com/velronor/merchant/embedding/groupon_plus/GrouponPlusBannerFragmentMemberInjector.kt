/*
 * Fills the three lateinit fields of a banner fragment by looking up each dependency type in the
 * given scope.
 */
package com.velronor.merchant.embedding.groupon_plus

import com.velronor.merchant.dashboard.DashboardInteractor
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.startup.MerchantTypeInteractor

import toothpick.MemberInjector
import toothpick.Scope

class `GrouponPlusBannerFragment$$MemberInjector`: MemberInjector<GrouponPlusBannerFragment> {
    /**
     * This must run before onViewCreated, because the click listeners there read interactor.
     */
    override fun inject(target: GrouponPlusBannerFragment, scope: Scope) {
        target.interactor = scope.getInstance(DashboardInteractor::class.java)
        target.grouponPlusInfo = scope.getInstance(GrouponPlusInfo::class.java)
        target.merchantTypeInteractor = scope.getInstance(MerchantTypeInteractor::class.java)

    }
}
