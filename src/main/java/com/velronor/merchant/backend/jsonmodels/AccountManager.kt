package com.velronor.merchant.backend.jsonmodels

/**
 * Json model for account manager details.
 * This class is a POJO and a data holder for JSON deserialization.
 * No other logical operation should be acted upon.
 */
data class AccountManager(
    private val role: String? = null,
    private val emailAddress: String? = null,
    private val fullName: String? = null,
    private val phoneNumber: String? = null
)
