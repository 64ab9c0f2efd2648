package com.velronor.merchant.shared.utils;

/**
 * Utility class for stream I/O.
 */
public final class StreamUtils {
    /**
     * The private constructor keeps this utility class from being instantiated.
     */
    private StreamUtils() {
        // hide constructor
    }
}
