/*
 * Holds a nullable list of account manager entries, null by default.
 */
package com.velronor.merchant.backend.jsonmodels

data class JsonAccountManagers(private val accountManagers: List<AccountManager>? = null)
