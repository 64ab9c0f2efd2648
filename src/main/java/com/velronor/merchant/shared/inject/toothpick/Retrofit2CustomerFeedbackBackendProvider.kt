package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.CustomerFeedbackBackend
import com.velronor.merchant.backend.emea.CustomerFeedbackBackendEmea
import com.velronor.merchant.backend.usa.CustomerFeedbackBackendUs

import javax.inject.Singleton

/**
 * Backend provider for [CustomerFeedbackBackend] bindings
 * used within the application scope.
 */
@Singleton
class Retrofit2CustomerFeedbackBackendProvider :
    AbstractBackendProvider<CustomerFeedbackBackend>() {

    /**
     * Create the [CustomerFeedbackBackend] for the current region.
     */
    override fun create(): CustomerFeedbackBackend = if (countryConfiguration.country.isUSRegion()) {
        // US-region countries get the US API provider; every other country falls into the EMEA
        // branch, so any region added later uses EMEA by default.
        CustomerFeedbackBackendUs(usApiProvider, merchantConfiguration, countryConfiguration, appConfiguration)
    } else {
        CustomerFeedbackBackendEmea(emeaApiProvider, merchantConfiguration, countryConfiguration, appConfiguration)
    }
}
