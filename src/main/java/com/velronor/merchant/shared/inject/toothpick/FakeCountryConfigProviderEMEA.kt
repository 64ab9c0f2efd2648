/*
 * Supplies a CountryConfiguration backed by FakeCountryConfigurationEMEA. The fields are set from
 * outside by its member injector.
 */
package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.CountryListLoader
import com.velronor.merchant.settings.FakeCountryConfigurationEMEA
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker
import com.velronor.merchant.shared.utils.Persistance

import javax.inject.Provider
import javax.inject.Singleton

/**
 * Provides a fake EMEA country configuration.
 */
@Singleton
class FakeCountryConfigProviderEMEA : Provider<CountryConfiguration> {
    lateinit var persistance: Persistance
    lateinit var countries: CountryListLoader
    lateinit var tracker: UserAnalyticsTracker

    /**
     * No caching happens here. Each call builds a new FakeCountryConfigurationEMEA from the three
     * injected fields.
     */
    override fun get(): CountryConfiguration {
        return FakeCountryConfigurationEMEA(persistance, countries, tracker)
    }
}
