/*
 * Checks StringUtils' null and empty handling and capitalize on fixed inputs.
 */
package com.velronor.merchant.shared.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void nullOrEmptyIsTrueWhenAnyValueIsNullOrEmpty() {
        assertTrue(StringUtils.nullOrEmpty("a", null));
        assertTrue(StringUtils.nullOrEmpty("a", ""));
        assertFalse(StringUtils.nullOrEmpty("a", "b"));
        // With no arguments there is nothing null or empty, so the answer is false.
        assertFalse(StringUtils.nullOrEmpty());
    }

    @Test
    public void firstNonEmptySkipsNullAndEmptyAndFallsBackToEmpty() {
        assertEquals("b", StringUtils.firstNonEmpty(null, "", "b", "c"));
        // When every value is null or empty the result is "", not null.
        assertEquals("", StringUtils.firstNonEmpty(null, ""));
    }

    @Test
    public void asNonNullOrEmptyUsesDefaultForNullOrEmpty() {
        assertEquals("x", StringUtils.asNonNullOrEmpty(null, "x"));
        assertEquals("x", StringUtils.asNonNullOrEmpty("", "x"));
        assertEquals("v", StringUtils.asNonNullOrEmpty("v", "x"));
    }

    @Test
    public void capitalizeUppercasesOnlyTheFirstLetter() {
        // Only the first character changes; the rest, uppercase or not, stays as given.
        assertEquals("HELLO wORLD", StringUtils.capitalize("hELLO wORLD"));
        // null gives "" instead of throwing.
        assertEquals("", StringUtils.capitalize(null));
    }

}
