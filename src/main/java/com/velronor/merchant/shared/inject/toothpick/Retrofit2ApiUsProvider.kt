package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.usa.ApiUS

import javax.inject.Singleton

/**
 * Provides the US API, created again when the country, merchant, server or auth token changes.
 *
 * @see AbstractBackendProvider
 */
@Singleton
open class Retrofit2ApiUsProvider : AbstractProvider<ApiUS>() {

    /**
     * Uses the country at creation time. get() rebuilds the service after a country switch.
     */
    override fun create(): ApiUS = retrofit2Factory.createService(countryConfiguration.country, ApiUS::class.java)
}
