package com.velronor.merchant.shared.utils;

public final class StringConcatenator {
    /**
     * Two characters, for the pair of quote marks counted against maxLength.
     */
    private static final int QUOTATION_LENGTH = "\"\"".length();

    StringConcatenator() {
    };

    /***
     * 
     * @param suffix
     *            String added unquoted after the quoted text.
     * @param quotedText
     *            String to quote; it is put in front of the suffix.
     * @param ellipsis
     *            String that ends the cut quoted text when the whole result
     *            would be longer than maxLength.
     * @param maxLength
     *            Maximum length of the new string.
     * @return The quoted text in quotes followed by the suffix; the quoted
     *         text is cut and ended with the ellipsis if needed to fit.
     */
    public static String addQuoted(String suffix, String quotedText, String ellipsis, int maxLength) {
        // Prepends when quotedText, suffix and both quotes fit; e.g. quotedText "ab", suffix "cd",
        // maxLength 6 gives 2+2+2=6, so it prepends.
        if ((quotedText + suffix).length() + QUOTATION_LENGTH > maxLength) {
            // Prepending would be too long, cutting quotedText and adding the ellipsis:
            String tempAppend = ellipsis + "\"" + suffix;
            // Room left for quotedText after the leading quote; e.g. maxLength 6 and a 4-character
            // tempAppend leave 1.
            int lengthOfPrepend = Math.max(0, maxLength - tempAppend.length() - 1);
            String returnString = "\"" + quotedText.substring(0, lengthOfPrepend) + tempAppend;
            return returnString;
        } else {
            // Prepend will work
            String prependedString = "\"" + quotedText + "\"" + suffix;
            return prependedString;
        }
    }
}
