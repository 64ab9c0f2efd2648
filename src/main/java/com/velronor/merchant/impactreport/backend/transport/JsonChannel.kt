package com.velronor.merchant.impactreport.backend.transport

/**
 * Each channel count is null when the report leaves it out.
 */
data class JsonChannel(
    var groupon: JsonCount? = null,
    var facebook: JsonCount? = null,
    var google: JsonCount? = null)
