/*
 * Parses user-entered text into numbers, falling back to defaults where it can. asBigDecimalOr
 * normalizes the text and returns the default for empty or unparsable input, logging parse errors.
 * The digit helpers scan character by character with Character.isDigit, and isNumber gates the
 * Integer.parseInt calls in getFirstNumberSequence and asIntSafe.
 */
package com.velronor.merchant.shared.utils;

import de.jodamob.android.logging.Log;

import java.math.BigDecimal;

public final class NumberUtil {

    public static BigDecimal asBigDecimalOr(CharSequence input, BigDecimal defaultValue) {
        final String inputString = normalize(input);

        if (StringUtils.isEmpty(inputString)) {
            return defaultValue;
        }
        try {
            return new BigDecimal(inputString);
        } catch (NumberFormatException e) {
            Log.e("conversion", inputString, e);
            return defaultValue;
        }
    }

    public static BigDecimal asBigDecimalOrZero(CharSequence input) {
        return asBigDecimalOr(input, BigDecimal.ZERO);
    }

    private static String normalize(CharSequence input) {
        String x = StringUtils.asNonNull(input);
        // Prefixes a zero when the text opens with a separator, so ".5" becomes "0.5" and parses
        // to 0.5.
        if (x.startsWith(".") || x.startsWith(",")) {
            x = "0" + x;
        }
        return x;
    }

    /**
     * Returns if the given string contains one or more digits {@code 0 1 2 3 4 5 6 7 8 9} other chars may exists.
     */
    public static boolean containsDigit(String input) {
        for (int i = 0; i < input.length(); i++) {
            if (Character.isDigit(input.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * returns the first sequence of digits found in the input string as unsigned int.
     * {@code "555-123-342" -> 555}
     * {@code "5 hello 3 world" -> 5}
     * {@code "hello 501 world" -> 501}
     * {@code "hello world" -> 0}
     */
    public static int getFirstNumberSequence(String numberLike) {
        if (isNumber(numberLike)) {
            // Only all-digit input reaches parseInt, which throws NumberFormatException past
            // Integer.MAX_VALUE, e.g. for "3000000000".
            return Integer.parseInt(numberLike);
        }
        return extractFirstNumber(numberLike.toCharArray());
    }

    private static int extractFirstNumber(char[] input) {
        int result = 0;
        for (char in : input) {
            if (Character.isDigit(in)) {
                // Builds the value digit by digit: for "hello 501 world" it goes 5, 50, 501, and
                // the next space stops the scan. A run of zeros leaves result at 0, so "a0b7"
                // scans on to 7, and long runs wrap around the int range.
                result = result * 10 + Character.getNumericValue(in);
            } else if (result > 0) {
                break;
            }
        }
        return result;
    }

    public static boolean isNumber(CharSequence input) {
        if (StringUtils.nullOrEmpty(input)) {
            return false;
        }

        return checkForNumber(input);
    }

    private static boolean checkForNumber(CharSequence input) {
        for (int i = 0; i < input.length(); i++) {
            if (!Character.isDigit(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private NumberUtil() {
        // ctor
    }

    public static int asIntSafe(CharSequence value) {
        // Signs and separators are not digits, so "-5" or "1.5" give 0; a digit string beyond int
        // range still makes parseInt throw.
        if (StringUtils.nullOrEmpty(value) || !isNumber(value.toString())) {
            return 0;
        }
        return Integer.parseInt(value.toString());
    }

    public static int asNonNegative(int userValue) {
        return userValue >= 0 ? userValue : 0;
    }
}
