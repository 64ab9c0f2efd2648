/*
 * Login subclass that always reports being logged in and ignores saveMerchant. It passes its three
 * dependencies unchanged to the Login constructor.
 */
package com.velronor.merchant.auth

import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.domain.models.Place

import javax.inject.Singleton

@Singleton
class FakeLogin(
    logoutActions: LogoutActions,
    accounts: MerchantAccounts,
    profileRestrictions: ProfileRestrictions
): Login(logoutActions, accounts, profileRestrictions) {

    override fun isLoggedIn(): Boolean = true

    override fun saveMerchant(merchant: Merchant, place: Place){
        // no-op
    }
}
