/*
 * Converts between BigDecimal amounts and integer minor-unit strings, and rounds amounts to a
 * currency's usual number of decimals.
 */
package com.velronor.merchant.shared.i8n;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;

public final class CurrencyUtil {

    public static String asApiValue(final BigDecimal amount) {
        return String.valueOf(asApiValueInt(amount));
    }

    private static int asApiValueInt(final BigDecimal amount) {
        // Shifts two places and truncates: 12.345 becomes 1234.5, then 1234.
        return amount.movePointRight(2).intValue();
    }

    public static BigDecimal fromApiValue(String amount) {
        return new BigDecimal(amount).movePointLeft(2);
    }

    public static BigDecimal applyRounding(String currencyCode, BigDecimal bigDecimal, RoundingMode roundingMode) {
        try {
            // The scale comes from the currency, e.g. 2 for USD or 0 for JPY; an unknown code is
            // logged and the amount is returned unchanged.
            return bigDecimal.setScale(Currency.getInstance(currencyCode).getDefaultFractionDigits(), roundingMode);
        } catch (IllegalArgumentException e) {
            Log.wtf("CurrencyUtil", e);
        }
        return bigDecimal;
    }

    private CurrencyUtil() {
    }
}
