/*
 * Single boolean feature flag, nested in MerchantConfig as its features field.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

data class Features(val isRedemptionOnly: Boolean)
