/*
 * Holds the country and server maps parsed from the user-defaults JSON and turns them into Country
 * models. Each model is built from its map key plus the shared server map.
 */
package com.velronor.merchant.settings.defaults;

import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.domain.models.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsonUserDefaults {

    // field names match the keys of the json file filled in by Gson
    private Map<String, JsonCountry> CountryMap;
    private Map<String, Server> ServerMap;

    public List<Country> createCountryList() {
        // CountryMap must be non-null here; result order follows its key set's iteration order.
        final Set<String> codes = CountryMap.keySet();

        final List<Country> countries = new ArrayList<>(codes.size());
        for (String code : codes) {
            countries.add(CountryMap.get(code).asCountry(code, ServerMap));
        }

        return countries;
    }
}
