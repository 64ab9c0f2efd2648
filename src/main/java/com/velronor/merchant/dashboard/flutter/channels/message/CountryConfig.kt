/*
 * Country section of the configuration JSON; countryCode carries the country's apiId.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

data class CountryConfig(
    val countryCode: String,
    val region: String,
    val termsOfUse: String?,
    val dataPrivacy: String?
)
