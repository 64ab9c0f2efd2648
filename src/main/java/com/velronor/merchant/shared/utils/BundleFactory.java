/*
 * Creates empty Bundles through a shared instance; obtain goes through getInstance, so a subclass
 * placed in the replaceable static field also serves static callers.
 */
package com.velronor.merchant.shared.utils;

import android.os.Bundle;

public class BundleFactory {

    static BundleFactory instance = new BundleFactory();

    public static BundleFactory getInstance() {
        return instance;
    }

    public Bundle create() {
        return new Bundle();
    }

    protected BundleFactory() {
    }

    public static Bundle obtain() {
        return getInstance().create();
    }
}
