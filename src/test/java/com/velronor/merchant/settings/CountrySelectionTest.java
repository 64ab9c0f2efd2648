/*
 * Tests CountryConfiguration in a fresh injection scope: setting a country id selects a Country
 * carrying its server API URL, region and API id, while no id or an unknown id gives
 * Country.NO_COUNTRY. Each test gets its own process scope from AppDriver.freshProcess, ended
 * again after the test.
 */
package com.velronor.merchant.settings;

import static org.junit.Assert.*;

import android.app.Application;

import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.AppDriver;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import toothpick.Scope;

/** The chosen country id selects its entry of assets/UserDefaults.json: server URL from ServerMap, region, API id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountrySelectionTest {
    private CountryConfiguration configuration;

    @Before
    public void setUp() {
        Scope scope = AppDriver.freshProcess();
        configuration = scope.getInstance(CountryConfiguration.class);
    }

    @After
    public void tearDown() {
        AppDriver.endProcess();
    }

    @Test
    public void chosenCountryGivesItsServerAndRegion() {
        // The US entry uses the bare server URL, the US region and an upper-case API id.
        configuration.setCountryId("US");
        Country us = configuration.getCountry();
        assertEquals("US", us.getId());
        assertEquals("http://localhost:8080/", us.getServer().getApiUrl());
        assertEquals(Country.Region.US, us.getRegion());
        assertEquals("US", us.getApiId());

        // "GB" is stored as "UK".
        configuration.setCountryId("GB");
        Country uk = configuration.getCountry();
        assertEquals("UK", uk.getId());
        // The UK entry's API URL ends in an extra api/ path, its region is EMEA and its API id is
        // lower case.
        assertEquals("http://localhost:8080/api/", uk.getServer().getApiUrl());
        assertEquals(Country.Region.EMEA, uk.getRegion());
        assertEquals("uk", uk.getApiId());
    }

    @Test
    public void noOrUnknownCountryGivesNoCountry() {
        // Before any country is set, the configuration gives NO_COUNTRY rather than a default
        // country.
        assertEquals(Country.NO_COUNTRY, configuration.getCountry());
        configuration.setCountryId("XX");
        assertEquals(Country.NO_COUNTRY, configuration.getCountry());
    }
}
