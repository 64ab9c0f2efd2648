package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.ImpactReportBackend
import com.velronor.merchant.backend.emea.ImpactReportBackendEmea
import com.velronor.merchant.backend.usa.ImpactReportBackendUs

import javax.inject.Singleton

/**
 * Backend provider for [ImpactReportBackend] bindings
 * used within the application scope.
 */
@Singleton
class Retrofit2ImpactReportBackendProvider : AbstractBackendProvider<ImpactReportBackend>() {

    /**
     * Create the [ImpactReportBackend] for the current region.
     */
    override fun create(): ImpactReportBackend = if (countryConfiguration.country.isUSRegion()) {
        // The region is checked on every create() call, not once per provider.
        ImpactReportBackendUs(
            merchantConfiguration = merchantConfiguration,
            apiUsProvider = usApiProvider,
            countryConfiguration = countryConfiguration,
            appConfiguration = appConfiguration
        )
    } else {
        // Any country that is not in the US region, including ones added later, gets the EMEA
        // backend.
        ImpactReportBackendEmea(
            merchantConfiguration = merchantConfiguration,
            apiEmeaProvider = emeaApiProvider,
            countryConfiguration = countryConfiguration,
            appConfiguration = appConfiguration
        )
    }
}
