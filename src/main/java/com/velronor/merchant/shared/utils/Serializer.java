/*
 * Converts between booleans and strings. Input that StringUtils.nullOrEmpty flags gets the
 * default, false unless one is given. Otherwise Boolean.parseBoolean decides, so only
 * case-insensitive "true" gives true.
 */
package com.velronor.merchant.shared.utils;

public final class Serializer {

    public static boolean toBoolean(String input) {
        return toBoolean(input, false);
    }

    public static boolean toBoolean(String input, boolean defaultValue) {
        if (StringUtils.nullOrEmpty(input)) {
            return defaultValue;
        }
        return Boolean.parseBoolean(input);
    }

    public static String fromBoolean(boolean input) {
        return Boolean.toString(input);
    }

    private Serializer() {
        // ctor
    }
}
