/*
 * Injects the activity's dependencies from a Toothpick scope. The superclass injector runs first,
 * and then the activity's own lateinit services are taken from the same scope. All of them must be
 * set before onCreate, which uses the toolbar helper, tracker, interactor and merchant checks.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.contactus.ContactUsOnToolbar
import com.velronor.merchant.deeplinks.DeeplinkPersister
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.ui.`MustBeLoggedInActivityWithEventBus$$MemberInjector`
import com.velronor.merchant.startup.MerchantTypeInteractor
import toothpick.MemberInjector
import toothpick.Scope

class `ImpactReportActivity$$MemberInjector` : MemberInjector<ImpactReportActivity> {

    private val superMemberInjector: MemberInjector<in ImpactReportActivity> = `MustBeLoggedInActivityWithEventBus$$MemberInjector`()

    override fun inject(target: ImpactReportActivity, scope: Scope) {
        // Runs the superclass injector first so inherited fields are set before this class's own.
        // The field type uses `in`, which lets an injector for a supertype be assigned to it.
        superMemberInjector.inject(target, scope)
        target.interactor = scope.getInstance(ImpactReportInteractor::class.java)
        target.deeplinkPersister = scope.getInstance(DeeplinkPersister::class.java)
        target.tracker = scope.getInstance(ImpactReportTracker::class.java)
        target.grouponPlusInfo = scope.getInstance(GrouponPlusInfo::class.java)
        target.merchantType = scope.getInstance(MerchantTypeInteractor::class.java)
        target.contactUsOnToolbar = scope.getInstance(ContactUsOnToolbar::class.java)

    }
}
