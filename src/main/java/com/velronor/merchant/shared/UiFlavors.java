/*
 * Records once, at construction, whether the tablet layout applies; the injected path reads the
 * is_tablet boolean resource, while TABLET and PHONE are fixed instances made through the
 * package-private constructor.
 */
package com.velronor.merchant.shared;

import android.content.res.Resources;

import com.velronor.redemption.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UiFlavors {

    public static final UiFlavors TABLET = new UiFlavors(true);
    public static final UiFlavors PHONE = new UiFlavors(false);
    private final boolean isTablet;

    @Inject
    public UiFlavors(final Resources resources) {
        this(detectTablet(resources));
    }

    UiFlavors(boolean isTablet) {
        this.isTablet = isTablet;
    }

    static boolean detectTablet(final Resources resources) {
        return resources.getBoolean(R.bool.is_tablet);
    }

    public boolean isTabletLayout() {
        return isTablet;
    }
}
