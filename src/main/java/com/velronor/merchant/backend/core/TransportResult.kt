/*
 * Holds an error message; forSuccess uses an empty message, forError the supplied one.
 */
package com.velronor.merchant.backend.core

class TransportResult(private val error: String = "") {

    companion object {
        @JvmStatic
        fun forError(error: String) = TransportResult(error)
        @JvmStatic
        fun forSuccess() = TransportResult()
    }

}
