package com.velronor.merchant.shared.utils;

public interface NumberFormatter {
    /**
     * Formats the value in short form with a K, M or B suffix for thousands, millions or billions.
     *
     * @param dollarInCents The value to format
     *
     * @return The formatted value
     */
    String formatIntoK(final int dollarInCents);
    /**
     * Plain number formatting with no suffix, unlike formatIntoK.
     */
    String format(final int input);
}
