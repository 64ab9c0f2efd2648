/*
 * Per-platform counts for email, web and mobile, each possibly absent.
 */
package com.velronor.merchant.impactreport.backend.transport

data class JsonPlatform(
    val email: JsonCount? = null,
    val web: JsonCount? = null,
    val mobile: JsonCount? = null)
