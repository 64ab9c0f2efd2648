/*
 * Answers minimum-platform checks by comparing one shared API level against Build.VERSION_CODES
 * constants.
 */
package com.velronor.merchant.shared.utils;

import android.os.Build;

public final class AndroidVersions {
    /**
     * Public and not final, so assigning it changes what every check returns; each method reads it
     * at call time.
     */
    public static int VERSION = Build.VERSION.SDK_INT;

    public static boolean isMinLollipop() {
        return VERSION >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMinLollipopMR1() {
        return VERSION >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isMinJellyBeanMR1() {
        return VERSION >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isMinJellyBeanMR2() {
        return VERSION >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    private AndroidVersions() {

    }

    public static boolean isMinMarshmallow() {
        return VERSION >= Build.VERSION_CODES.M;
    }
}
