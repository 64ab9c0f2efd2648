/*
 * Turns a caller-supplied authentication request into a LoggedInUser with no place selected. A 503
 * reply is retried a limited number of times. Every other error, and the last failed retry, is
 * converted by the inherited errorHandler. canFeatureCountryBeNull is passed on to merchantsList
 * when the user's merchants are built.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.global.JsonAuthResult
import com.velronor.merchant.domain.models.LoggedInUser
import com.velronor.merchant.domain.models.Place
import com.velronor.merchant.domain.models.UserNameAndPassword
import com.velronor.merchant.settings.CountryConfiguration
import io.reactivex.Single
import retrofit2.HttpException
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.concurrent.Callable

abstract class SharedAccountBackend(
    networkUtil: NetworkStatusProvider,
    configuration: CountryConfiguration,
    canFeatureCountryBeNull: Boolean
) : AccountBackendImpl(networkUtil, configuration) {

    val canFeatureCountryBeNull = canFeatureCountryBeNull

    protected fun authenticate(userNameAndPassword: UserNameAndPassword, authenticate: () -> Single<JsonAuthResult>): Single<LoggedInUser> {

        // The lambda is invoked once. Each retry resubscribes to the Single it returned; it does
        // not call the lambda again.
        return authenticate()
            .map {
                LoggedInUser(
                    userNameAndPassword,
                    it.authToken,
                    it.user!!.merchantsList(canFeatureCountryBeNull),
                    Place.NO_PLACE,
                    it.user.getAsMerchantUser()
                )
            }
            .retry { attempt, error -> shouldRetry(attempt, error) }
            .onErrorResumeNext { error ->
                Single.error(Callable { errorHandler.convert(error) })
            }
    }

    // Retries only while the service answers 503, at most three times
    private fun shouldRetry(attempt: Int, e: Throwable): Boolean {
        // RxJava counts attempts from 1. Two 503s (attempts 1 and 2) are retried; a third 503
        // (attempt 3) fails the check and is passed on.
        val retry =
            e is HttpException && e.code() == HttpURLConnection.HTTP_UNAVAILABLE && attempt < 3
        if (retry) {
            Timber.w(e, "Service unavailable")
        }
        return retry
    }
}
