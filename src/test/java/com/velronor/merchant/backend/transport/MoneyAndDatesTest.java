/*
 * Checks JSON money parsing and date parsing. Prices go through the app's shared Gson into
 * JsonPrice, then asModel gives Money. DateParserAndFormatter.parse reads UTC timestamps with or
 * without milliseconds and date-only strings at local midnight, and falls back to the epoch for
 * anything else.
 */
package com.velronor.merchant.backend.transport;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velronor.merchant.backend.transport.global.JsonPrice;
import com.velronor.merchant.domain.models.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.*;

/** Money arrives in minor units; dates in three formats, anything else is the epoch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyAndDatesTest {
    private final DateParserAndFormatter dates = new DateParserAndFormatter();

    private static Money money(String json) {
        // Uses GsonFactory's configured Gson so its registered adapters apply; asModel does the
        // unit conversion.
        return GsonFactory.getGson().fromJson(json, JsonPrice.class).asModel();
    }

    @Test
    public void amountIsInMinorUnits() {
        // "1234" in minor units of USD is 12.34, compared against MoneyFactory's own value.
        assertEquals(MoneyFactory.create(new BigDecimal("12.34"), "USD"), money("{\"amount\":\"1234\",\"currencyCode\":\"USD\"}"));
    }

    @Test
    public void missingAmountIsNoPrice() {
        // A missing amount gives the NO_PRICE constant, not zero in EUR.
        assertEquals(Money.NO_PRICE, money("{\"currencyCode\":\"EUR\"}"));
    }

    @Test
    public void longDatesAreUtc() {
        assertEquals(1777889472000L, dates.parse("2026-05-04T10:11:12Z").getTime());
    }

    @Test
    public void longDatesWithMillisAreUtc() {
        // Same instant as the test above plus the .345 fraction: 1777889472000 + 345.
        assertEquals(1777889472345L, dates.parse("2026-05-04T10:11:12.345Z").getTime());
    }

    @Test
    public void shortDatesAreLocalMidnight() {
        Calendar expected = Calendar.getInstance();
        // clear() zeroes every field, including the time, so after set the expected value is 00:00
        // local time on 4 May 2026.
        expected.clear();
        expected.set(2026, Calendar.MAY, 4);
        assertEquals(expected.getTime(), dates.parse("2026-05-04"));
    }

    @Test
    public void unreadableDatesAreTheEpoch() {
        assertEquals(new Date(0), dates.parse("4 May 2026"));
        // The literal text "null" is not special-cased; like any unreadable input it gives new
        // Date(0) rather than null or an exception.
        assertEquals(new Date(0), dates.parse("null"));
    }
}
