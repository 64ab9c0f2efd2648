package com.velronor.merchant.impactreport.backend.transport

/**
 * Each platform count is null when the report leaves it out.
 */
data class JsonPlatform(
    var email: JsonCount? = null,
    var web: JsonCount? = null,
    var mobile: JsonCount? = null)
