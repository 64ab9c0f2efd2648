package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.MessagesBackend
import com.velronor.merchant.backend.emea.MessagesBackendEmea
import com.velronor.merchant.backend.usa.MessagesBackendUs

import javax.inject.Singleton

/**
 * Backend provider for [MessagesBackend] bindings
 * used within the application scope.
 */
@Singleton
class Retrofit2MessagesBackendProvider : AbstractBackendProvider<MessagesBackend>() {

    /**
     * Create the [MessagesBackend] for the current region.
     */
    override fun create(): MessagesBackend {
        // The region is read on each call; US-region countries use usApiProvider, all others use
        // emeaApiProvider.
        return if (countryConfiguration.country.isUSRegion()) {
            MessagesBackendUs(usApiProvider, merchantConfiguration, countryConfiguration, appConfiguration)
        } else {
            MessagesBackendEmea(emeaApiProvider, merchantConfiguration, countryConfiguration, appConfiguration)
        }
    }
}
