/*
 * Configuration bundle where app and route are required but country, merchant and user are
 * nullable.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

data class GrouponConfiguration(
    val app: ApplicationConfig,
    val country: CountryConfig?,
    val merchant: MerchantConfig?,
    val user: UserConfig?,
    val route: RouteConfig
)
