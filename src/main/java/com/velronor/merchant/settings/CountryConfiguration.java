/*
 * Resolves the selected country from the stored country id through CountryListLoader and writes
 * new selections back to storage. Each resolved lookup also reports the country id to the
 * analytics tracker. getCountry and both setters lock on the instance, and the shown subclasses
 * override getCountry or isTestEnvironment.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

public abstract class CountryConfiguration {
    protected final Persistance persistance;
    protected final CountryListLoader countries;
    protected final UserAnalyticsTracker tracker;

    private Country country;

    public CountryConfiguration(Persistance persistance, CountryListLoader countries,
            UserAnalyticsTracker tracker) {
        this.country = Country.NO_COUNTRY;
        this.persistance = persistance;
        this.countries = countries;
        this.tracker = tracker;
    }

    public synchronized Country getCountry() {
        // Nothing in this class sets the field to anything but NO_COUNTRY, so in practice each
        // call reads the stored id, looks it up and notifies the tracker; an unknown id comes back
        // as NO_COUNTRY.
        if (country != Country.NO_COUNTRY) {
            return country;
        }
        String countryId = persistance.getString(R.string.pref_country);
        Country usedCountry = countries.getCountryForId(countryId);
        tracker.updateLocation(usedCountry.getId());
        return usedCountry;
    }

    public final synchronized void setCountry(Country country) {
        setCountryId(country.getId());
    }

    public final synchronized void setCountryId(String countryId) {
        country = Country.NO_COUNTRY;
        // "GB" is stored as "UK" and every other id unchanged, so setCountryId("GB") makes the
        // next getCountry look up "UK".
        countryId = countryId.equals("GB") ? "UK" : countryId;
        persistance.set(R.string.pref_country, countryId);
    }

    /**
     * Fixed base answer; OverridableCountryConfiguration reads a stored preference instead.
     */
    public boolean isTestEnvironment() {
        return false;
    }
}
