/*
 * Loads the country list lazily from the user defaults on the first id lookup and matches ids
 * against it. A failed read is logged and leaves the list as it was, so that lookup returns
 * NO_COUNTRY and the next lookup tries again.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.settings.defaults.JsonUserDefaults;
import com.velronor.merchant.settings.defaults.UserDefaultsReader;

import de.jodamob.android.logging.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CountryListLoader {

    private final List<Country> countries;
    /**
     * Set only after a read succeeds, which is what makes a failed read retry on the next lookup.
     */
    private boolean loaded;

    private final UserDefaultsReader reader;

    public CountryListLoader(UserDefaultsReader reader) {
        this.countries = new ArrayList<>();
        this.reader = reader;
    }

    public Country getCountryForId(String countryId) {
        if (!loaded) {
            load();
        }
        // Matching uses String.equals on the requested id, so it is exact and case-sensitive; null
        // entries are skipped and no match gives NO_COUNTRY.
        synchronized (countries) {
            for (Country country : countries) {
                if (country != null && countryId.equals(country.getId())) {
                    return country;
                }
            }
        }
        return Country.NO_COUNTRY;
    }

    private void load() {
        try {
            JsonUserDefaults defaults = reader.read();
            synchronized (countries) {
                countries.clear();
                countries.addAll(defaults.createCountryList());
                loaded = true;
            }
        } catch (Exception ex) {
            Log.wtf(ex);
        }
    }

}
