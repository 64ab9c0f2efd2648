/*
 * Turns an optional JsonError into a TransportResult: when the error's isError flag is set,
 * asModel yields forError with the error's text, otherwise forSuccess with an empty error string.
 * Without an argument the error defaults to NO_ERROR.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.backend.core.TransportResult
import com.velronor.merchant.backend.transport.global.JsonError

class JsonNoResponseError(private var error: JsonError = JsonError.NO_ERROR) :
    JsonNetworkModel<TransportResult> {
    fun hasErrors(): Boolean = error.isError

    fun getError(): String {
        return when (hasErrors()) {
            true -> error.toString()
            false -> ""
        }
    }

    override fun asModel(): TransportResult {
        return when (hasErrors()) {
            true -> TransportResult.forError(getError())
            false -> TransportResult.forSuccess()
        }
    }
}
