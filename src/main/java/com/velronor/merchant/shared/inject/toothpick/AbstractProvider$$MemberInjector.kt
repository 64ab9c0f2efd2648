/*
 * Fills the six lateinit fields of any AbstractProvider from a toothpick Scope. The Retrofit2Api
 * provider factories and the AbstractBackendProvider injector reuse it, so a field added to
 * AbstractProvider must be added here as well.
 */
package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.core.Retrofit2Factory
import com.velronor.merchant.backend.offline.SuperVouchers
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration

import toothpick.MemberInjector
import toothpick.Scope

/**
 * Hand-written toothpick MemberInjector.
 *
 * Injected fields need to be added here manually.
 */
class `AbstractProvider$$MemberInjector` : MemberInjector<AbstractProvider<*>> {
    /**
     * This must run before AbstractProvider.get(), which reads countryConfiguration and
     * merchantConfiguration. An unset lateinit field throws UninitializedPropertyAccessException.
     */
    override fun inject(target: AbstractProvider<*>, scope: Scope) {
        target.retrofit2Factory = scope.getInstance(Retrofit2Factory::class.java)
        target.merchantConfiguration = scope.getInstance(MerchantConfiguration::class.java)
        // shouldCreateANewOne() compares against this instance on every get().
        target.countryConfiguration = scope.getInstance(CountryConfiguration::class.java)
        target.appConfiguration = scope.getInstance(AppConfiguration::class.java)
        target.superVouchers = scope.getInstance(SuperVouchers::class.java)
        target.grouponPlusInfo = scope.getInstance(GrouponPlusInfo::class.java)
    }
}
