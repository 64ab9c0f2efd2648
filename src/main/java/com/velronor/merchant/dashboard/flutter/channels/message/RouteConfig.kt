/*
 * Initial route, possibly null, plus string-to-string parameters for it.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

data class RouteConfig(
    val initialRoute: String?,
    val parameters: Map<String, String>
)
