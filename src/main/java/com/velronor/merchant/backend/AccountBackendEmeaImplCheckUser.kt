/*
 * Rebuilds a LoggedInUser after a user check: credentials, token, place and merchantUser are
 * copied from the held user, and only the merchant list is replaced from the response.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.global.JsonMerchantUser
import com.velronor.merchant.domain.models.LoggedInUser

import io.reactivex.functions.Function

internal class EmeaCheckUserMapper(
    val loggedInUser: LoggedInUser,
    private val backend: AccountBackendEmeaImpl
) : Function<JsonMerchantUser, LoggedInUser> {
    override fun apply(it: JsonMerchantUser) = LoggedInUser(
        loggedInUser.userNameAndPassword,
        loggedInUser.token,
        it.merchantsList(backend.canFeatureCountryBeNull),
        loggedInUser.place,
        loggedInUser.merchantUser
    )
}
