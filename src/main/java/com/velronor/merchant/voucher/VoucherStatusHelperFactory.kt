/*
 * Creates VoucherStatusHelper for Toothpick, resolving its three constructor dependencies from the
 * root scope.
 */
package com.velronor.merchant.voucher

import android.content.res.Resources

import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name
class `VoucherStatusHelper$$Factory` : Factory<VoucherStatusHelper> {

    /**
     * Whatever scope asks, the root scope is used, so the helper and its dependencies come from
     * there.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    /**
     * Dependencies are fetched in constructor order from the target scope.
     */
    override fun createInstance(scope: Scope): VoucherStatusHelper {
        val targetScope = getTargetScope(scope)
        return VoucherStatusHelper(
                targetScope.getInstance(Resources::class.java),
                targetScope.getInstance(CountryConfiguration::class.java),
                targetScope.getInstance(CountryCurrencyFormatter::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean = true

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
