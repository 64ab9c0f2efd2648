/*
 * Talks to the US REST API for login and password reset. Like the EMEA backend, it feeds an
 * authorized login call to the inherited authenticate helper and resets passwords through a lazily
 * built unauthenticated API. Unlike it, neither request includes a country id, and both overrides
 * ignore their configuration parameter. It passes true to the shared base where the EMEA backend
 * passes false.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.RestApiFactory
import com.velronor.merchant.backend.transport.UsApi
import com.velronor.merchant.backend.transport.global.JsonAuthRequest
import com.velronor.merchant.backend.transport.global.JsonPasswordRequest
import com.velronor.merchant.domain.errors.ResetPasswordFailedException
import com.velronor.merchant.domain.models.LoggedInUser
import com.velronor.merchant.domain.models.UserNameAndPassword
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider

import io.reactivex.Single

class AccountBackendUSImpl(
  private val apiUsProvider: Retrofit2ApiUsProvider,
  configuration: CountryConfiguration,
  apiFactory: RestApiFactory,
  networkUtil: NetworkStatusProvider
) : SharedAccountBackend(networkUtil, configuration, true) {

  /**
   * Created only on the first password reset, via getUsAPI(false); login uses the injected
   * provider instead.
   */
  private val unauthApi: UsApi by lazy { apiFactory.getUsAPI(false) }

  @Throws(ResetPasswordFailedException::class)
  override fun forgotPassword(configuration: CountryConfiguration, email: String) {
    try {
      // Blocking call on the caller's thread; any exception is rethrown wrapped in
      // ResetPasswordFailedException.
      unauthApi.resetPassword(JsonPasswordRequest(email))
    } catch (e: Exception) {
      throw ResetPasswordFailedException(e)
    }
  }

  override fun authenticate(
    configuration: CountryConfiguration,
    userNameAndPassword: UserNameAndPassword
  ): Single<LoggedInUser> {
    return authenticate(userNameAndPassword) {
      apiUsProvider.get()
        .authenticate(
          JsonAuthRequest(
            userNameAndPassword.user,
            userNameAndPassword.password
          )
        )
    }
  }
}
