package com.velronor.merchant.shared.utils;

import android.content.res.Resources;

/**
 * A set of Android-built-in (== not known at build-time) IDs, with methods
 * to obtain them at runtime.
 */
public class DynamicAndroidIds {

    private final Resources resources;

    public DynamicAndroidIds(Resources resources) {
        this.resources = resources;
    }

    public int getSearch() {
        // The name is fully qualified, so type and package stay null; getIdentifier returns 0 when
        // the platform has no such ID.
        return resources.getIdentifier("android:id/search_button", null, null);
    }

    public int getInnerSearch() {
        return resources.getIdentifier("android:id/search_src_text", null, null);
    }
}
