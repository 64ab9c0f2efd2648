/*
 * Non-instantiable class holding a percent NumberFormat for the default locale.
 */
package com.velronor.merchant.shared.utils;

import java.text.NumberFormat;

public final class Percentages {
    private static final NumberFormat PERCENTAGE_FORMAT = NumberFormat.getPercentInstance();

    private Percentages() {
        // ctor
    }
}
