/*
 * Mutable user record holding names and an optional list of merchants.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

data class JsonUser(
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var merchants: List<JsonMerchant>? = null
)
