/*
 * Country configuration that takes the country from a restrictions bundle instead of stored
 * preferences. Each getCountry reloads the bundle, reads the country id and looks it up in the
 * country list. setCountry still writes the preference, but this getCountry never reads it.
 */
package com.velronor.merchant.settings;

import android.os.Bundle;

import com.velronor.merchant.auth.RestrictedProfileSettings;
import com.velronor.merchant.auth.RestrictedSettingsLoader;
import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.merchant.shared.utils.StringUtils;

import javax.inject.Singleton;

@Singleton
public class RestrictedCountryConfiguration extends OverridableCountryConfiguration {

    private final RestrictedSettingsLoader loader;
    private final RestrictedProfileSettings settings;

    public RestrictedCountryConfiguration(RestrictedSettingsLoader loader,
            RestrictedProfileSettings settings, Persistance persistance,
            CountryListLoader countries, UserAnalyticsTracker tracker) {
        super(persistance, countries, tracker);
        this.loader = loader;
        this.settings = settings;
    }

    @Override
    public Country getCountry() {
        Bundle restrictedBundle = loader.load();
        String countryId = settings.getCountry(restrictedBundle);
        // A null or empty id gives NO_COUNTRY without consulting the country list.
        if (StringUtils.nullOrEmpty(countryId)) {
            return Country.NO_COUNTRY;
        }
        return asCountryOrMergeWithOverridden(countryId);
    }

    private Country asCountryOrMergeWithOverridden(String countryId) {
        // Only looks the id up in the country list; an id missing from the list gives NO_COUNTRY.
        return countries.getCountryForId(countryId);
    }
}
