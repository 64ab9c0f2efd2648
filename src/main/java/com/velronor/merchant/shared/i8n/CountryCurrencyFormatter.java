/*
 * Turns amounts into currency strings whose layout depends on both the currency and the configured
 * country. The lookup key is the currency code, an underscore and the uppercased country id. A
 * pattern stored under that exact key wins, then a pattern under the currency alone; otherwise the
 * device locale's currency format is used with two fixed decimals. Each formatter it builds is
 * cached per instance under the combined key and reused for later calls.
 */
package com.velronor.merchant.shared.i8n;

import com.velronor.merchant.domain.models.Money;
import com.velronor.merchant.settings.CountryConfiguration;

import de.jodamob.android.logging.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class CountryCurrencyFormatter {

    /**
     * Pattern table keyed by currency code or by code plus country suffix; a suffixed entry
     * overrides the plain code only for that country.
     */
    private static final HashMap<String, String> formats;
    private final HashMap<String, NumberFormat> formatters = new HashMap<>();

    private final CountryConfiguration configuration;

    static {
        formats = new HashMap<>();
        formats.put("AED", "AED#,##0.00");
        formats.put("AUD", "$#,##0.00");
        formats.put("BRL", "R$#,##0.00");
        formats.put("CAD", "$#,##0.00");
        formats.put("CHF", "CHF#,##0.00");
        formats.put("DKK", "#,##0.00\u00A0kr");
        formats.put("EUR", "#,##0.00\u20ac");
        // Example: EUR with country id "be" builds key EUR_BE and uses this entry, while country
        // "de" finds no EUR_DE and falls back to the plain EUR pattern.
        formats.put("EUR_BE", "\u20ac#,##0.00");
        formats.put("EUR_IE", "\u20ac#,##0.00");
        formats.put("EUR_NL", "\u20ac#,##0.00");
        formats.put("EUR_PT", "\u20ac#,##0.00");
        formats.put("GBP", "\u00a3#,##0.00");
        formats.put("HKD", "$#,##0.00");
        formats.put("ILS", "#,##0.00\u00A0\u20aa");
        formats.put("INR", "Rs\u00A0#,##,##0.00");
        formats.put("MYR", "RM#,##0.00");
        formats.put("NOK", "kr\u00A0#,##0.00");
        formats.put("NZD", "$#,##0.00");
        formats.put("PHP", "\u20b1#,##0.00");
        formats.put("PLN", "#,##0.00\u00A0z\u0142");
        formats.put("SEK", "#,##0.00\u00A0kr");
        formats.put("SGD", "$#,##0.00");
        formats.put("THB", "\u0E3F#,##0.00");
        formats.put("TRY", "TL#,##0.00");
        formats.put("TWD", "$#,##0.00");
        formats.put("USD", "$#,##0.00");
        formats.put("ZAR", "R#,##0.00");
        // Since JPY only uses whole number
        formats.put("JPY", "\u00a5#,##0");
    }

    @Inject
    public CountryCurrencyFormatter(CountryConfiguration configuration) {
        this.configuration = configuration;
    }

    public String format(Money price) {
        return formatAsCurrency(price.getAmount(), price.getCurrencyCode());
    }

    public String formatAsCurrency(BigDecimal value, String currencyCode) {
        // Converts through doubleValue before formatting; the chosen formatter then rounds to its
        // own fraction digits.
        return getFormatterForCurrency(currencyCode).format(value.doubleValue());
    }

    private NumberFormat createSystemDefault(String currencyCode) {
        DecimalFormat defaultFormat = (DecimalFormat) NumberFormat.getCurrencyInstance();
        setCurrency(currencyCode, defaultFormat);
        // Fraction digits are set after the currency so the output always has exactly two
        // decimals, whatever that currency usually uses.
        setFractions(defaultFormat);
        return defaultFormat;
    }

    private static void setFractions(DecimalFormat defaultFormat) {
        defaultFormat.setMinimumFractionDigits(2);
        defaultFormat.setMaximumFractionDigits(2);
    }

    private void setCurrency(String currencyCode, DecimalFormat defaultFormat) {
        try {
            defaultFormat.setCurrency(Currency.getInstance(currencyCode));
        } catch (IllegalArgumentException e) {
            Log.wtf(e);
            setCurrencyAsSymbol(currencyCode, defaultFormat);
        }
    }

    private void setCurrencyAsSymbol(String currencyCode, DecimalFormat defaultFormat) {
        // Fresh symbols come from the default locale, with only the currency symbol replaced by
        // the raw code.
        DecimalFormatSymbols defaultSymbols = new DecimalFormatSymbols();
        defaultSymbols.setCurrencySymbol(currencyCode);
        defaultFormat.setDecimalFormatSymbols(defaultSymbols);
    }

    private NumberFormat createFromPattern(String pattern) {
        // Pattern characters are read in their standard form, but the output's grouping and
        // decimal separators come from the default locale; e.g. with a German locale, 1234.5 under
        // the USD pattern prints with a dot for grouping and a comma for decimals.
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.getDefault());
        decimalFormat.applyPattern(pattern);
        return decimalFormat;
    }

    private NumberFormat getFormatterForCurrency(String currencyCode) {
        NumberFormat formatter = findFormatterByCountryAndCurrency(currencyCode);
        // On a cache miss the formatter is built and stored, so the pattern lookup chain runs once
        // per currency and country key for this instance.
        if (formatter == null) {
            formatter = createFormatter(currencyCode);
            rememberFormatter(currencyCode, formatter);
        }
        return formatter;
    }

    private void rememberFormatter(String currencyCode, NumberFormat formatter) {
        formatters.put(buildCurrencyAndCountryString(currencyCode), formatter);
    }

    private NumberFormat findFormatterByCountryAndCurrency(String currencyCode) {
        return formatters.get(buildCurrencyAndCountryString(currencyCode));
    }

    private String buildCurrencyAndCountryString(String currencyCode) {
        // Example: currency USD with country id "us" gives USD_US.
        return currencyCode + "_" + configuration.getCountry().getId().toUpperCase();
    }

    private NumberFormat createFormatter(String currencyCode) {
        String pattern = findFormatStringByCurrencyAndCountry(currencyCode);
        if (pattern == null) {
            pattern = findFormatByCurrencyOnly(currencyCode);
            if (pattern == null) {
                return createSystemDefault(currencyCode);
            }
        }
        return createFromPattern(pattern);
    }

    private String findFormatByCurrencyOnly(String currencyCode) {
        return formats.get(currencyCode);
    }

    private String findFormatStringByCurrencyAndCountry(String currencyCode) {
        return formats.get(buildCurrencyAndCountryString(currencyCode));
    }
}
