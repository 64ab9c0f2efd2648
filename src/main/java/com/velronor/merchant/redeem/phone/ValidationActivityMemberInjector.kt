/*
 * Fills ValidationActivity's injected fields from a Toothpick scope. inject first runs the
 * injector for MustBeLoggedInActivityWithEventBus, then looks up each of the activity's ten
 * injected types in the same scope and assigns it. menuScan and menuEnter are not set here,
 * because they are bound from views through BindView. The fields must be filled before onCreate
 * uses userQuestionsController.
 */
package com.velronor.merchant.redeem.phone

import com.velronor.merchant.dashboard.StatsController
import com.velronor.merchant.redeem.RateAppRedemptionInteractor
import com.velronor.merchant.redeem.RedemptionController
import com.velronor.merchant.settings.FeatureUsageConfiguration
import com.velronor.merchant.shared.tracking.RbNTracker
import com.velronor.merchant.shared.tracking.RedemptionTracker
import com.velronor.merchant.shared.ui.`MustBeLoggedInActivityWithEventBus$$MemberInjector`
import com.velronor.merchant.shared.utils.SoftKeyboard

import toothpick.MemberInjector
import toothpick.Scope

class `ValidationActivity$$MemberInjector` : MemberInjector<ValidationActivity> {

    private val superMemberInjector = `MustBeLoggedInActivityWithEventBus$$MemberInjector`()

    override fun inject(validationActivity: ValidationActivity, scope: Scope) {
        // Superclass members are filled first. Without this call, the base activity's injected
        // fields, such as the event bus used in onDestroy, would stay unset.
        superMemberInjector.inject(validationActivity, scope)

        validationActivity.keyboard = scope.getInstance(SoftKeyboard::class.java)
        validationActivity.statsController = scope.getInstance(StatsController::class.java)
        validationActivity.featureUsageConfiguration = scope.getInstance(FeatureUsageConfiguration::class.java)
        validationActivity.userQuestionsController = scope.getInstance(ValidationUserQuestionsController::class.java)
        validationActivity.validationInteractor = scope.getInstance(ValidationInteractor::class.java)
        validationActivity.phoneInteractor = scope.getInstance(PhoneRedemptionInteractor::class.java)
        validationActivity.controller = scope.getInstance(RedemptionController::class.java)
        validationActivity.rbNTracker = scope.getInstance(RbNTracker::class.java)
        validationActivity.redemptionTracker = scope.getInstance(RedemptionTracker::class.java)
        validationActivity.rateAppRedemptionInteractor = scope.getInstance(RateAppRedemptionInteractor::class.java)
    }
}
