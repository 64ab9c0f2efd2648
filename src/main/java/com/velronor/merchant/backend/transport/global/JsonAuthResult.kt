package com.velronor.merchant.backend.transport.global

import com.velronor.merchant.domain.models.AuthToken

internal data class JsonAuthResult(private val token: String? = null,
                                   val user: JsonMerchantUser? = null) {

    /**
     * Built anew on each read; a missing token is passed on as null.
     */
    val authToken: AuthToken
        get() = AuthToken(token)
}
