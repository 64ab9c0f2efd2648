/*
 * Fills every lateinit dependency of DealListItemView by looking each one up by its class in a
 * Toothpick Scope. inject assigns all eleven fields with plain lookups. It must run before the
 * view reads any of them, because reading a lateinit property before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.velronor.merchant.redeem.tablet

import com.velronor.merchant.redeem.RedemptionController
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tracking.RedemptionTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.SoftKeyboard
import com.velronor.merchant.shared.utils.TimeProvider
import com.velronor.merchant.voucher.VoucherStatusHelper

import toothpick.MemberInjector
import toothpick.Scope

class `DealListItemView$$MemberInjector` : MemberInjector<DealListItemView> {

    /**
     * No field depends on another, so the order of these assignments carries no meaning.
     */
    override fun inject(instance: DealListItemView, scope: Scope) {
        instance.softKeyboard = scope.getInstance<SoftKeyboard>(SoftKeyboard::class.java)
        instance.interactor = scope.getInstance<TabletRedemptionInteractor>(TabletRedemptionInteractor::class.java)
        instance.redemptionTracker =
            scope.getInstance<RedemptionTracker>(RedemptionTracker::class.java)
        instance.controller =
            scope.getInstance<RedemptionController>(RedemptionController::class.java)
        instance.configuration =
            scope.getInstance<CountryConfiguration>(CountryConfiguration::class.java)
        // formatter, displayOptions, timeProvider and voucherStatusHelper are passed to the
        // viewholder built by createViewHolder, which onFinishInflate calls.
        instance.formatter =
            scope.getInstance<CountryCurrencyFormatter>(CountryCurrencyFormatter::class.java)
        instance.displayOptions = scope.getInstance<DisplayOptions>(DisplayOptions::class.java)
        instance.timeProvider = scope.getInstance<TimeProvider>(TimeProvider::class.java)
        instance.alerts = scope.getInstance<Alerts>(Alerts::class.java)
        // schedulerProvider and controller are read by the validation chain that
        // onAttachedToWindow starts.
        instance.schedulerProvider =
            scope.getInstance<SchedulerProvider>(SchedulerProvider::class.java)
        instance.voucherStatusHelper =
            scope.getInstance<VoucherStatusHelper>(VoucherStatusHelper::class.java)
    }
}
