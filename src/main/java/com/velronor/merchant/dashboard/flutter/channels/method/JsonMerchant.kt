/*
 * Mutable merchant record whose five text fields are all nullable and default to null.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

data class JsonMerchant(
    var uuid: String? = null,
    var name: String? = null,
    var permalink: String? = null,
    var featureCountry: String? = null,
    var accessLevel: String? = null
)
