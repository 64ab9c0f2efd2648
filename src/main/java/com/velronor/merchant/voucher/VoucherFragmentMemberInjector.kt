/*
 * Sets each of VoucherFragment's five @Inject fields by looking up its type in the given scope,
 * which means every one is assigned before the fragment's lifecycle callbacks read it. The
 * @BindView views are not set here.
 */
package com.velronor.merchant.voucher

import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.utils.TimeProvider

import toothpick.MemberInjector
import toothpick.Scope

class `VoucherFragment$$MemberInjector` : MemberInjector<VoucherFragment> {
    override fun inject(target: VoucherFragment, scope: Scope) {
        target.formatter = scope.getInstance(CountryCurrencyFormatter::class.java)
        target.configuration = scope.getInstance(CountryConfiguration::class.java)
        target.timeProvider = scope.getInstance(TimeProvider::class.java)
        target.displayOptions = scope.getInstance(DisplayOptions::class.java)
        // fillUiFromProduct and updateStatus both depend on this helper, so it has to be assigned
        // together with the time provider.
        target.voucherStatusHelper = scope.getInstance(VoucherStatusHelper::class.java)
    }
    
}
