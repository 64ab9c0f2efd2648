package com.velronor.merchant.backend.transport.global

import com.velronor.merchant.domain.models.AuthToken

data class JsonAuthResult(private val token: String? = null,
                                   val user: JsonMerchantUser? = null) {

    /**
     * Built anew on each read; a missing token gives an empty token, equal to NO_TOKEN.
     */
    val authToken: AuthToken
        get() = AuthToken(token ?: "")
}
