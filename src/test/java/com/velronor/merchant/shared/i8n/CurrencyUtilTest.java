/*
 * Checks CurrencyUtil's conversion between amounts and the API's whole-hundredths strings, and its
 * rounding to a currency's fraction digits.
 */
package com.velronor.merchant.shared.i8n;

import static org.junit.Assert.*;

import android.app.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.math.RoundingMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyUtilTest {

    @Test
    public void apiValueIsInHundredthsWithTheRestDropped() {
        // 12.345 times 100 is 1234.5, and the .5 is dropped rather than rounded up.
        assertEquals("1234", CurrencyUtil.asApiValue(new BigDecimal("12.345")));
    }

    @Test
    public void fromApiValueTurnsHundredthsBackIntoAmount() {
        // BigDecimal equals also compares scale, so the result must be exactly 12.34 with two
        // digits.
        assertEquals(new BigDecimal("12.34"), CurrencyUtil.fromApiValue("1234"));
    }

    @Test
    public void roundingFollowsTheCurrencyFractionDigits() {
        assertEquals(new BigDecimal("12.35"), CurrencyUtil.applyRounding("USD", new BigDecimal("12.345"), RoundingMode.HALF_UP));
        // USD keeps two digits: 12.345 half-up becomes 12.35; JPY keeps none: 12.
        assertEquals(new BigDecimal("12"), CurrencyUtil.applyRounding("JPY", new BigDecimal("12.345"), RoundingMode.HALF_UP));
    }

    @Test
    public void roundingLeavesValueOfUnknownCurrencyUnchanged() {
        // For a code with no known fraction digits the value comes back with its scale unchanged.
        assertEquals(new BigDecimal("12.345"), CurrencyUtil.applyRounding("XXQ", new BigDecimal("12.345"), RoundingMode.HALF_UP));
    }
}
