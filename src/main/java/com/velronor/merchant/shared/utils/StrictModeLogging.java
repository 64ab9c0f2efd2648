/*
 * Holds no members; its private constructor blocks instantiation.
 */
package com.velronor.merchant.shared.utils;

public final class StrictModeLogging {
    private StrictModeLogging() {
        // hide constructor
    }
}
