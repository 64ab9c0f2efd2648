/*
 * Abstracts account-manager operations: the logged-in account, auth tokens, passwords and
 * per-account string user data. EncryptedAccounts implements it by wrapping another
 * AndroidAccounts.
 */
package com.velronor.merchant.auth

import android.accounts.Account
import android.app.Activity

import com.velronor.merchant.domain.models.AuthToken

interface AndroidAccounts {
    /**
     * Gets currently logged in user account
     * @return the account object or null if not logged in
     */
    fun getLoggedInAccount(): Account?

    fun getCurrentToken(): AuthToken

    fun invalidateTokenInAccount(account: Account)

    fun updateAccountManagerWithExistingAccount(accountPassword: String, account: Account)

    fun makeSureLoggedIn(activity: Activity)

    fun addAccountExplicitly(account: Account, accountPassword: String)

    fun setAuthToken(account: Account, authTokenType: String?, authToken: String?)
    fun getPassword(account: Account): String
    fun peekAuthToken(account: Account, authTokenType: String): String?
    fun getUserData(key: String): String
    fun setUserData(key: String, value: String)
    /**
     * There are two setUserData overloads. This one takes an explicit, possibly null account; the
     * other takes no account and leaves the choice of account to the implementation.
     */
    fun setUserData(account: Account?, key: String, value: String)
}
