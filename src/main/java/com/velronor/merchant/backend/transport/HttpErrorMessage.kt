/*
 * Inner error object; the error handler compares only message.
 */
package com.velronor.merchant.backend.transport

internal data class HttpErrorMessage(private val httpCode: Int = 0, val message: String = "")
