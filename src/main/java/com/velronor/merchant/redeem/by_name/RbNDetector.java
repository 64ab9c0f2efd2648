/*
 * Treats a query as a name when it still contains a space after trimming.
 */
package com.velronor.merchant.redeem.by_name;

public class RbNDetector {

    public static boolean isNameForSure(CharSequence query) {
        return query.toString().trim().contains(" ");
    }
}
