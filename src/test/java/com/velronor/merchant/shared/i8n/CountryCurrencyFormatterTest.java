/*
 * Checks how CountryCurrencyFormatter turns an amount and currency code into text, with the
 * country id set per test on a fake configuration. The default locale is pinned to US before each
 * test and restored after, because the expected strings depend on its grouping and decimal marks.
 */
package com.velronor.merchant.shared.i8n;

import static org.junit.Assert.*;

import android.app.*;

import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.settings.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryCurrencyFormatterTest {

    /** Stand-in for the persisted country: answers the country id set by the test. */
    private static class FixedCountryConfiguration extends CountryConfiguration {
        /**
         * Read on every getCountry call, so a test sets it just before formatting; "us" is the
         * default.
         */
        String id = "us";

        FixedCountryConfiguration() {
            super(null, null, null);
        }

        @Override
        public synchronized Country getCountry() {
            return new Country(id, "", new Server(""), "", "", "", Country.Region.EMEA,
                    Country.Name.OTHER, Collections.<String>emptyList(), null, null);
        }
    }

    private final FixedCountryConfiguration configuration = new FixedCountryConfiguration();
    /**
     * The formatter holds this configuration, so id changes made by a test reach it.
     */
    private final CountryCurrencyFormatter formatter = new CountryCurrencyFormatter(configuration);
    /**
     * 1234.5 shows both the thousands grouping and padding to two fraction digits.
     */
    private final BigDecimal amount = new BigDecimal("1234.5");
    private Locale locale;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void countryOverrideWinsOverCurrencyPattern() {
        configuration.id = "be";
        // Euro under "be" puts the sign before the number, while under "de" it follows it: 1234.5
        // gives "€1,234.50" here.
        assertEquals("\u20ac1,234.50", formatter.format(new Money(amount, "EUR")));
    }

    @Test
    public void currencyPatternIsUsedWithoutCountryOverride() {
        configuration.id = "de";
        // With no override for "de" the currency's own pattern places the sign after: "1,234.50€".
        assertEquals("1,234.50\u20ac", formatter.formatAsCurrency(amount, "EUR"));
    }

    @Test
    public void yenHasNoFractionDigits() {
        // Yen has no fraction digits, so 1234.4 loses its .4 and prints as "¥1,234".
        assertEquals("\u00a51,234", formatter.formatAsCurrency(new BigDecimal("1234.4"), "JPY"));
    }

    @Test
    public void separatorsFollowTheDefaultLocale() {
        Locale.setDefault(Locale.GERMANY);
        // The default locale changes inside the test, so grouping becomes "." and the decimal mark
        // ",", while the dollar sign stays in front.
        assertEquals("$1.234,50", formatter.formatAsCurrency(amount, "USD"));
    }

    @Test
    public void unlistedCurrencyFallsBackToLocaleFormatWithTwoDigits() {
        // An unlisted currency keeps the code itself as prefix and still shows two fraction
        // digits.
        assertEquals("CZK1,234.50", formatter.formatAsCurrency(amount, "CZK"));
    }
}
