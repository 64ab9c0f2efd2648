/*
 * Null and emptiness checks for strings: the varargs nullOrEmpty is the core test, and the
 * negations, defaults and firstNonEmpty build on it.
 */
package com.velronor.merchant.shared.utils;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    public static String asNonNull(CharSequence value) {
        return value == null ? "" : value.toString();
    }

    public static String asNonNullOrEmpty(String value, String defaultValue) {
        return nullOrEmpty(value) ? defaultValue : value;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /**
     * The value must not be null, since length() is called on it directly; callers that need null
     * tolerance use nullOrEmpty.
     */
    public static boolean isEmpty(CharSequence value) {
        return value.length() == 0;
    }

    public static boolean notNullOrEmpty(CharSequence... value) {
        return !nullOrEmpty(value);
    }

    /**
     * True if any argument is null or empty; with no arguments the loop never runs and the result
     * is false.
     */
    public static boolean nullOrEmpty(CharSequence... value) {
        for (CharSequence s : value) {
            if (s == null || isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when none is, e.g. (null,
     * "", "x") gives "x".
     */
    public static String firstNonEmpty(String... strings) {

        for (String s : strings) {
            if (notNullOrEmpty(s)) {
                return s;
            }
        }

        return "";
    }

    public static boolean notEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Compares with one.equals(value), so a null value yields false, and every element of oneOf
     * must be non-null.
     */
    public static boolean equalsOneOf(String value, String... oneOf) {
        for (String one : oneOf) {
            if (one.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static String asNullOnEmpty(String value, String defaultValue) {
        return nullOrEmpty(value) ? defaultValue : value;
    }

    /** capitalizes the first letter of a String. Other letters are not mutated */
    public static String capitalize(String value) {
        // Uppercases only the first character using the default locale, e.g. "abc" becomes "Abc";
        // null or empty input falls through to "".
        if (notNullOrEmpty(value)) {
            return value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1);
        }
        return "";
    }
}
