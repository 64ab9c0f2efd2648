package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.core.Retrofit2Factory
import com.velronor.merchant.backend.offline.SuperVouchers
import com.velronor.merchant.backend.transport.RestApiFactory
import com.velronor.merchant.domain.models.AuthToken
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration

import javax.inject.Provider

/**
 * @see AbstractBackendProvider
 */
abstract class AbstractProvider<T> : Provider<T> {
    internal lateinit var retrofit2Factory: Retrofit2Factory
    internal lateinit var merchantConfiguration: MerchantConfiguration
    internal lateinit var countryConfiguration: CountryConfiguration
    internal lateinit var appConfiguration: AppConfiguration
    lateinit var superVouchers: SuperVouchers
    lateinit var grouponPlusInfo: GrouponPlusInfo

    /**
     * Null until the first get(), and shouldCreateANewOne() treats null as needing create().
     */
    private var toBeProvided: T? = null

    // Values from the last time this class was created.
    private var currentCountry = Country.NO_COUNTRY
    private var currentServer = ""
    private var currentMerchant = Merchant.NO_MERCHANT
    private var currentAuthToken = AuthToken.NO_TOKEN

    /**
     * Returns the cached instance and rebuilds it only when shouldCreateANewOne() says so.
     */
    override fun get(): T {
        if (shouldCreateANewOne()) {
            toBeProvided = null
            currentCountry = countryConfiguration.country
            // The derived server is stored so that serverChanged() compares like with like.
            currentServer = RestApiFactory.getServer(countryConfiguration, currentCountry)
            currentMerchant = merchantConfiguration.merchant
            currentAuthToken = merchantConfiguration.authToken

            // The snapshot above is taken before create(). If create() throws, toBeProvided stays
            // null and the next get() tries again.
            toBeProvided = create()
        }

        // If create() returns null for a nullable T, this throws a NullPointerException.
        return toBeProvided!!
    }

    /**
     * Creates the instance to provide.
     */
    abstract fun create(): T

    /**
     * Create a new instance if the merchant, country, server or auth token has changed.
     *
     * @return If create should be called.
     */
    fun shouldCreateANewOne(): Boolean {
        // Any one change is enough. Each check reads the live configuration on every call.
        return (toBeProvided == null
                // Country switch
                || countryConfiguration.country != currentCountry
                // Login switch
                || merchantConfiguration.merchant != currentMerchant
                // Server environment switch
                || serverChanged()
                || authChanged())
    }

    /**
     * Simple check to make sure merchant auth has not changed out from under us
     */
    private fun authChanged(): Boolean {
        return currentAuthToken != merchantConfiguration.authToken
    }

    private fun serverChanged(): Boolean {
        // The server is recomputed from the current country on every call, so a server change with
        // the same country still causes a rebuild.
        return RestApiFactory.getServer(countryConfiguration, countryConfiguration.country) != currentServer
    }
}
