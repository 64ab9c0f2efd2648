/*
 * User credentials and profile; only the first and last names may be null.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

data class UserConfig(
    val id: String,
    val accessToken: String,
    val email: String,
    val password: String,
    val firstName: String?,
    val lastName: String?
)
