/*
 * Hands out Retrofit service instances for a country, reusing one cached Retrofit client that
 * carries the auth interceptor. Each createService call resolves the country's server and compares
 * it, and the merchant's current auth token, with the values the cache was built for. It rebuilds
 * the client on any difference or on first use. apiUrl, currentAuthToken and retrofitWithAuth form
 * that shared cache state and change together.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.transport.RestApiFactory
import com.velronor.merchant.backend.transport.utils.UserAgent
import com.velronor.merchant.domain.models.AuthToken
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.settings.ServerConfiguration
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
class Retrofit2Factory(
        private val userAgent: UserAgent,
        private val appConfiguration: AppConfiguration,
        private val merchantConfiguration: MerchantConfiguration,
        private val serverConfiguration: ServerConfiguration,
        private val countryConfiguration: CountryConfiguration
) : BaseRetrofitFactory(serverConfiguration) {

    private lateinit var retrofitWithAuth: Retrofit

    private var apiUrl: String = ""
    /**
     * Starts as NO_TOKEN, so a first call whose token is also NO_TOKEN still builds the client
     * through the isInitialized check.
     */
    private var currentAuthToken: AuthToken? = AuthToken.NO_TOKEN

    override fun <S : Any> createService(country: Country, serviceClass: Class<S>): S {
        return retrofit(country).create(serviceClass)
    }

    private fun retrofit(country: Country): Retrofit {
        val server = RestApiFactory.getServer(countryConfiguration, country)

        // Rebuild the client when the server or the auth token has changed
        if (apiUrl != server || currentAuthToken != merchantConfiguration.authToken || !this::retrofitWithAuth.isInitialized) {
            apiUrl = server
            currentAuthToken = merchantConfiguration.authToken
            retrofitWithAuth = createRetrofitClient(server,
                    Retrofit2Interceptor(userAgent, appConfiguration, merchantConfiguration, serverConfiguration, true))
        }

        return retrofitWithAuth
    }
}
