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
     * @param original
     *            String to quote.
     * @param prepend
     *            String to add to the beginning of the original string.
     * @param append
     *            String to add otherwise (e.g. to the notification method if no
     *            prepend string exists.
     * @param maxLength
     *            Maximum length of the new string.
     * @return Quoted string, prepended or appended with extra text if
     *         required/available.
     */
    public static String addQuoted(String original, String prepend, String append, int maxLength) {
        // Prepends when prepend, original and both quotes fit; e.g. prepend "ab", original "cd",
        // maxLength 6 gives 2+2+2=6, so it prepends.
        if ((prepend + original).length() + QUOTATION_LENGTH > maxLength) {
            // Prepending would be too long, appending:
            String tempAppend = append + "\"" + original;
            // Room left for prepend after the leading quote; e.g. maxLength 6 and a 4-character
            // tempAppend leave 1.
            int lengthOfPrepend = Math.max(0, maxLength - tempAppend.length() - 1);
            String returnString = "\"" + prepend.substring(0, lengthOfPrepend) + tempAppend;
            return returnString;
        } else {
            // Prepend will work
            String prependedString = "\"" + prepend + "\"" + original;
            return prependedString;
        }
    }
}
