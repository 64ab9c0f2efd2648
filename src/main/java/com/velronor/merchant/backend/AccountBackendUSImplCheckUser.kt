/*
 * Rebuilds a LoggedInUser after a user check. It copies credentials, token and place from the held
 * user but takes both the merchant list and merchantUser from the response, unlike the EMEA
 * mapper.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.global.JsonMerchantUser
import com.velronor.merchant.domain.models.LoggedInUser

import io.reactivex.functions.Function

internal class UsCheckUserMapper(
  val loggedInUser: LoggedInUser,
  private val backend: AccountBackendUSImpl
) : Function<JsonMerchantUser, LoggedInUser> {
  override fun apply(it: JsonMerchantUser) = LoggedInUser(
    loggedInUser.userNameAndPassword,
    loggedInUser.token,
    it.merchantsList(backend.canFeatureCountryBeNull),
    loggedInUser.place,
    it.getAsMerchantUser()
  )
}
