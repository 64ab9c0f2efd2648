/*
 * Provides CountryConfiguration. get() returns RestrictedCountryConfiguration when the profile is
 * restricted and OverridableCountryConfiguration otherwise, and both are built on the same
 * persistance, country list and tracker.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.auth.RestrictedProfileSettings;
import com.velronor.merchant.auth.RestrictedSettingsLoader;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.CountryListLoader;
import com.velronor.merchant.settings.OverridableCountryConfiguration;
import com.velronor.merchant.settings.RestrictedCountryConfiguration;
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;

import javax.inject.Inject;
import javax.inject.Provider;

public class CountryConfigurationProvider implements Provider<CountryConfiguration> {

    @Inject
    RestrictedSettingsLoader loader;

    @Inject
    RestrictedProfileSettings settings;

    @Inject
    ProfileRestrictions profileRestrictions;

    @Inject
    Persistance persistance;

    @Inject
    CountryListLoader countries;

    @Inject
    UserAnalyticsTracker tracker;

    @Override
    public CountryConfiguration get() {
        // The check runs on every call, so each returned configuration reflects the restriction
        // state at that moment.
        if (profileRestrictions.isRestricted()) {
            return new RestrictedCountryConfiguration(loader, settings, persistance, countries, tracker);
        }
        return new OverridableCountryConfiguration(persistance, countries, tracker);
    }
}
