/*
 * Checks which backends the factory chooses for a country's server key. factoryFor parses a
 * minimal country through JsonCountry, as the app's defaults are parsed, and gives it a server map
 * that holds only that key. It then builds a BackendFactoryImpl with stub or null dependencies and
 * a lambda that always returns true. The tests compare the exact classes of the redemption and
 * voucher backends for "USA" and for "EU".
 */
package com.velronor.merchant.backend;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.velronor.merchant.backend.emea.VoucherBackendEmea;
import com.velronor.merchant.backend.transport.*;
import com.velronor.merchant.backend.usa.VoucherBackendUs;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.defaults.JsonCountry;
import com.velronor.merchant.shared.inject.toothpick.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

/** Only the server key "USA" of UserDefaults.json gives the US backends; every other key gives EMEA. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionChoiceTest {

    private static BackendFactory factoryFor(String serverKey) {
        // The map holds only the requested key, so the country's "server" field finds exactly one
        // server.
        Map<String, Server> servers = new HashMap<>();
        servers.put(serverKey, new Server("http://127.0.0.1/"));
        // The JSON is built by concatenation: "EU" gives {"server":"EU","title":"t"}. The country
        // id is "xx".
        Country country = new Gson().fromJson("{\"server\":\"" + serverKey + "\",\"title\":\"t\"}", JsonCountry.class)
                .asCountry("xx", servers);
        CountryConfiguration countryConfiguration = new CountryConfiguration(null, null, null) {
            @Override public Country getCountry() { return country; }
        };
        // Only the country, the providers and the stubs affect the choice here. The null arguments
        // are never touched by the two getters that the tests call.
        return new BackendFactoryImpl(FakeUsServer.app(), FakeUsServer.merchant(), countryConfiguration, null,
                new RestApiFactory(null, null, null, null, null), new DateParserAndFormatter(), FakeUsServer.network(true),
                RuntimeEnvironment.getApplication().getResources(), new Retrofit2ApiUsProvider(),
                new Retrofit2ApiEmeaProvider(), null, null, null, () -> true);
    }

    @Test
    public void usaServerGivesUsBackends() {
        BackendFactory factory = factoryFor("USA");
        // The classes must be equal exactly, so a subclass of the expected backend would fail.
        assertEquals(RedemptionBackendUSImpl.class, factory.getRedemptions().getClass());
        assertEquals(VoucherBackendUs.class, factory.getVouchers().getClass());
    }

    @Test
    public void otherServerGivesEmeaBackends() {
        // "EU" is the one key other than "USA" that is checked here.
        BackendFactory factory = factoryFor("EU");
        assertEquals(RedemptionBackendEmeaImpl.class, factory.getRedemptions().getClass());
        assertEquals(VoucherBackendEmea.class, factory.getVouchers().getClass());
    }
}
