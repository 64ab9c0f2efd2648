/*
 * Serves as the base for account backends and binds one CountryConfiguration at construction. The
 * public AccountBackend methods only forward that configuration, together with their own
 * arguments, to protected abstract overloads that subclasses implement. As a result, subclasses
 * never read the field themselves. authenticate also passes the subclass Single through
 * executeWhenOnline with the same network provider.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.BackendHttpErrorHandler
import com.velronor.merchant.backend.transport.utils.executeWhenOnline
import com.velronor.merchant.domain.errors.ResetPasswordFailedException
import com.velronor.merchant.domain.models.LoggedInUser
import com.velronor.merchant.domain.models.UserNameAndPassword
import com.velronor.merchant.settings.CountryConfiguration

import io.reactivex.Single

abstract class AccountBackendImpl protected constructor(private val networkUtil: NetworkStatusProvider, private val configuration: CountryConfiguration) :
    AccountBackend {

    /**
     * Built from the same network provider that executeWhenOnline uses; it is created here for
     * subclasses and is not read anywhere in this class.
     */
    protected val errorHandler = BackendHttpErrorHandler(networkUtil)

    /**
     * Authenticates the user once the network is available.
     */
    override fun authenticate(userNameAndPassword: UserNameAndPassword): Single<LoggedInUser> {
        return authenticate(configuration, userNameAndPassword).executeWhenOnline(networkUtil)
    }

    @Throws(ResetPasswordFailedException::class)
    override fun forgotPassword(email: String) {
        // Runs synchronously; a ResetPasswordFailedException from the subclass propagates to the
        // caller unchanged.
        forgotPassword(configuration, email)
    }

    protected abstract fun authenticate(configuration: CountryConfiguration, userNameAndPassword: UserNameAndPassword): Single<LoggedInUser>

    /**
     * Can be used to send a forgot password request.
     */
    @Throws(ResetPasswordFailedException::class)
    protected abstract fun forgotPassword(configuration: CountryConfiguration, email: String)

}
