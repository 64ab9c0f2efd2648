/*
 * Merchant data with required permalink, uuid and features; featureCountry and name are nullable.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

data class MerchantConfig(
    val permalink: String,
    val uuid: String,
    val featureCountry: String?,
    val name: String?,
    val features: Features
)
