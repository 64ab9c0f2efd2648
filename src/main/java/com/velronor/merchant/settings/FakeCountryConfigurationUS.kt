/*
 * Country configuration that reports a fixed US country with id "us" on a local server, while
 * passing its dependencies unchanged to CountryConfiguration.
 */
package com.velronor.merchant.settings

import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.domain.models.Server
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker
import com.velronor.merchant.shared.utils.Persistance

import javax.inject.Singleton

@Singleton
class FakeCountryConfigurationUS (
    persistance: Persistance,
    countries: CountryListLoader,
    tracker: UserAnalyticsTracker
) : CountryConfiguration(persistance, countries, tracker) {

    /**
     * Replaces the base lookup; only id, server and region differ from Country.NO_COUNTRY.
     */
    override fun getCountry(): Country =
        Country.NO_COUNTRY.copy(
            id = "us",
            server = Server("http://localhost:8000/"),
            region = Country.Region.US
        )

}
