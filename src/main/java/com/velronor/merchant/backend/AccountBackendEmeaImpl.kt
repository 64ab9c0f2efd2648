/*
 * Talks to the EMEA REST API for login and password reset. authenticate passes a lambda that
 * builds the authorized login call to the inherited authenticate helper. forgotPassword instead
 * makes a direct, blocking call on a separately built API instance. Both requests carry the
 * configured country's apiId as their first argument.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.EmeaApi
import com.velronor.merchant.backend.transport.RestApiFactory
import com.velronor.merchant.backend.transport.global.JsonAuthRequest
import com.velronor.merchant.backend.transport.global.JsonPasswordRequest
import com.velronor.merchant.domain.errors.ResetPasswordFailedException
import com.velronor.merchant.domain.models.LoggedInUser
import com.velronor.merchant.domain.models.UserNameAndPassword
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider

import io.reactivex.Single

class AccountBackendEmeaImpl(private val api: Retrofit2ApiEmeaProvider,
                             configuration: CountryConfiguration,
                             apiFactory: RestApiFactory,
                             networkUtil: NetworkStatusProvider
) : SharedAccountBackend(networkUtil, configuration, false) {

    /**
     * Built on first use from getEmeaAPI(false), so only a password reset ever creates it; login
     * goes through the injected provider instead.
     */
    private val unauthApi: EmeaApi by lazy { apiFactory.getEmeaAPI(false) }

    override fun authenticate(configuration: CountryConfiguration, userNameAndPassword: UserNameAndPassword): Single<LoggedInUser> {
        return authenticate(userNameAndPassword) {
            api.get().authenticate(
                configuration.country.apiId,
                JsonAuthRequest(userNameAndPassword.user, userNameAndPassword.password)
            )
        }
    }

    @Throws(ResetPasswordFailedException::class)
    override fun forgotPassword(configuration: CountryConfiguration, email: String) {
        try {
            // Runs on the calling thread, and any exception, including runtime ones, is rethrown
            // as ResetPasswordFailedException, so callers need to catch only that one type.
            unauthApi.resetPassword(configuration.country.apiId, JsonPasswordRequest(email))
        } catch (e: Exception) {
            throw ResetPasswordFailedException(e)
        }
    }

}
