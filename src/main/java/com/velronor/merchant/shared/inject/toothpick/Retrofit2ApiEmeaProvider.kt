package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.emea.ApiEMEA

import javax.inject.Singleton

/**
 * Provides the EMEA API, created again when the country, merchant, server or auth token changes.
 *
 * @see AbstractBackendProvider
 */
@Singleton
open class Retrofit2ApiEmeaProvider : AbstractProvider<ApiEMEA>() {

    /**
     * Uses the country at creation time. get() rebuilds the service after a country switch.
     */
    override fun create(): ApiEMEA = retrofit2Factory.createService(countryConfiguration.country, ApiEMEA::class.java)
}
