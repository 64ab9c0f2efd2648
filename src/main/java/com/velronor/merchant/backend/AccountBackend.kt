/*
 * Defines the account contract: authenticate delivers the logged-in user asynchronously through a
 * Single, while forgotPassword blocks the caller and signals failure by throwing.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.models.LoggedInUser
import com.velronor.merchant.domain.models.UserNameAndPassword

import io.reactivex.Single

interface AccountBackend {
    fun authenticate(userNameAndPassword: UserNameAndPassword): Single<LoggedInUser>
    @Throws(BackendException::class)
    fun forgotPassword(email: String)
}
