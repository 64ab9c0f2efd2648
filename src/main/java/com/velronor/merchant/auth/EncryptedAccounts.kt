/*
 * Decorates another AndroidAccounts so that tokens, passwords and user data pass through Crypt on
 * the way in and out. Account lookup, invalidation and login checks are forwarded untouched.
 * Written non-empty values get a "1#" marker ahead of the crypt.en output. Reads of tokens and
 * user data apply crypt.de only after that marker.
 */
package com.velronor.merchant.auth

import android.accounts.Account
import android.app.Activity

import com.velronor.merchant.domain.models.AuthToken

class EncryptedAccounts(
    private val accounts: AndroidAccounts,
    private val crypt: Crypt
) : AndroidAccounts {

    override fun getLoggedInAccount(): Account? {
        return accounts.getLoggedInAccount()
    }

    override fun getCurrentToken(): AuthToken {
        val protectedAuthToken: AuthToken = accounts.getCurrentToken()
        return AuthToken(token = decrypt(protectedAuthToken.token))
    }

    override fun invalidateTokenInAccount(account: Account) {
        accounts.invalidateTokenInAccount(account)
    }

    override fun updateAccountManagerWithExistingAccount(accountPassword: String, account: Account) {
        accounts.updateAccountManagerWithExistingAccount(encrypt(accountPassword), account)
    }

    override fun makeSureLoggedIn(activity: Activity) {
        accounts.makeSureLoggedIn(activity)
    }

    override fun addAccountExplicitly(account: Account, accountPassword: String) {
        accounts.addAccountExplicitly(account, encrypt(accountPassword))
    }

    override fun setAuthToken(account: Account, authTokenType: String?, authToken: String?) {
        // A null token becomes "", which encrypt leaves as "", so the wrapped store receives an
        // empty string rather than null.
        val auth: String = authToken ?: ""
        accounts.setAuthToken(account, authTokenType, encrypt(auth))
    }

    override fun getPassword(account: Account): String {
        val password: String = accounts.getPassword(account)
        // Unlike decrypt, this passes any non-empty password to crypt.de, stripping "1#" when it
        // is present. Only an empty password is returned as is.
        return if (password.isEmpty()) password
        else crypt.de(password.removePrefix("1#"))
    }

    override fun peekAuthToken(account: Account, authTokenType: String): String? {
        val authToken: String? = accounts.peekAuthToken(account, authTokenType)
        return authToken?.let { decrypt(it) }
    }

    override fun getUserData(key: String): String {
        return decrypt(accounts.getUserData(key))
    }

    override fun setUserData(key: String, value: String) {
        accounts.setUserData(key, encrypt(value))
    }

    override fun setUserData(account: Account?, key: String, value: String) {
        accounts.setUserData(account, key, encrypt(value))
    }

    private fun decrypt(protectedValue: String): String {
        // A value without the marker, for example "abc", comes back as "abc". A value such as
        // "1#xyz" becomes crypt.de("xyz").
        return if (protectedValue.startsWith("1#")) {
            crypt.de(protectedValue.removePrefix("1#"))
        } else {
            // do not have to be decrypted
            protectedValue
        }
    }

    private fun encrypt(value: String): String {
        // Empty strings stay empty and unmarked, so "" round-trips through decrypt as "". A value
        // such as "x" becomes "1#" + crypt.en("x").
        return if (value.isEmpty()) {
            value
        } else {
            "1#" + crypt.en(value)
        }
    }

}
