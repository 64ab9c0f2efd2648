/*
 * Holds the Resources given at construction; the class offers no methods.
 */
package com.velronor.merchant.shared.utils;

import android.content.res.Resources;

public class Plurals {

    private final Resources resources;

    public Plurals(Resources resources) {
        this.resources = resources;
    }
}
