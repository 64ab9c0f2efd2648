/*
 * Singleton implementation of the voucher-integration flag; its getter returns true on every read,
 * whatever feature flags or country configuration it holds.
 */
package com.velronor.merchant.grouponplus

import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.features.FeatureFlagProvider

import javax.inject.Singleton

@Singleton
class GrouponPlusInfoProvider(private val flags: FeatureFlagProvider,
                              private val countryConfiguration: CountryConfiguration) : GrouponPlusInfo {
  override val showVoucherIntegration: Boolean
    get() = true
}
