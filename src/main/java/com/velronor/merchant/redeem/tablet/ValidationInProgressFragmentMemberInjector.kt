/*
 * Fills the five @Inject fields of ValidationInProgressFragment, getting each instance from the
 * given Toothpick scope.
 */
package com.velronor.merchant.redeem.tablet

import com.velronor.merchant.redeem.RedemptionController
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tracking.RedemptionTracker
import toothpick.MemberInjector
import toothpick.Scope

class `ValidationInProgressFragment$$MemberInjector` : MemberInjector<ValidationInProgressFragment> {
    /**
     * This must run before onResume, which reads these fields; reading a lateinit field before it
     * is set throws UninitializedPropertyAccessException.
     */
    override fun inject(target: com.velronor.merchant.redeem.tablet.ValidationInProgressFragment, scope: Scope) {
        target.tracker = scope.getInstance(RedemptionTracker::class.java)
        target.controller = scope.getInstance(RedemptionController::class.java)
        target.interactor = scope.getInstance(TabletRedemptionInteractor::class.java)
        target.errorHandler = scope.getInstance(ValidationErrorHandler::class.java)
        target.schedulerProvider = scope.getInstance(SchedulerProvider::class.java)
    }
}
