/*
 * Per-channel counts for groupon, facebook and google, each possibly absent.
 */
package com.velronor.merchant.impactreport.backend.transport

data class JsonChannel(
    val groupon: JsonCount? = null,
    val facebook: JsonCount? = null,
    val google: JsonCount? = null)
