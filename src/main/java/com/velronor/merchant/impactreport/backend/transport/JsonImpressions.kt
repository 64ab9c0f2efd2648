/*
 * A total count with optional breakdowns by platform and by channel.
 */
package com.velronor.merchant.impactreport.backend.transport

data class JsonImpressions(
    var count: Int = 0,
    val platforms: JsonPlatform? = null,
    val channels: JsonChannel? = null)
