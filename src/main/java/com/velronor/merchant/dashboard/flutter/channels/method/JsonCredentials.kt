/*
 * Mutable email and password pair, both nullable and null by default.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

data class JsonCredentials(
    var email: String? = null,
    var password: String? = null
)
