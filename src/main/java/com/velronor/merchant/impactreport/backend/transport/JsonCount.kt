/*
 * Wraps one mutable count, which defaults to zero when not supplied.
 */
package com.velronor.merchant.impactreport.backend.transport

data class JsonCount(var count: Int = 0)
