/*
 * Shared instance whose isDebug always returns false; the static field is public and mutable.
 */
package com.velronor.merchant.shared.utils;

@SuppressWarnings("PMD")
public class RuntimeMode {

    public static RuntimeMode instance = new RuntimeMode();

    public static RuntimeMode getInstance() {
        return instance;
    }

    public boolean isDebug() {
        return false;
    }
}
