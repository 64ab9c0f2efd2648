/*
 * Narrows an Activity to an interface or class it is expected to implement, either throwing
 * IllegalArgumentException or falling back to a default.
 */
package com.velronor.merchant.shared.utils;

import android.app.Activity;

public final class DownCast {
    private DownCast() {

    }

    public static <T> T cast(Class<T> tClass, Activity activity) throws IllegalArgumentException {
        assertType(tClass, activity);
        // The isInstance check in assertType guarantees this unchecked cast succeeds.
        return (T) activity;
    }

    public static <T> void assertType(Class<T> tClass, Activity activity) throws IllegalArgumentException {
        if (!tClass.isInstance(activity)) {
            // Class.toString puts "interface" or "class" before the name, so the message reads
            // like "MainActivity must implement interface …".
            throw new IllegalArgumentException(activity.getClass().getSimpleName() + " must implement " + tClass);
        }
    }

    public static <T> T castOrDefault(Class<T> tClass, Activity activity, T defaultValue) {
        // A null activity fails isInstance and so also returns defaultValue.
        if (tClass.isInstance(activity)) {
            return (T) activity;
        }
        return defaultValue;
    }
}
