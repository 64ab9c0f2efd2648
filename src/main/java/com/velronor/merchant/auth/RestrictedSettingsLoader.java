/*
 * Reads this app's restrictions Bundle from the platform and picks the system service by API
 * level. Below Jelly Bean MR2 an empty Bundle is returned. From Lollipop on it uses
 * RestrictionsManager, and between the two it uses UserManager.
 */
package com.velronor.merchant.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.UserManager;

import com.velronor.merchant.shared.utils.AndroidVersions;

public class RestrictedSettingsLoader {

    private final Context context;

    public RestrictedSettingsLoader(final Context context) {
        this.context = context;
    }

    public Bundle load() {
        if (!AndroidVersions.isMinJellyBeanMR2()) {
            return new Bundle();
        }

        if (AndroidVersions.isMinLollipop()) {
            return getFromRestrictionsManager();
        }
        return getFromUserManager();
    }

    @SuppressLint("NewApi")
	private Bundle getFromUserManager() {
        final UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);

        // UserManager needs the package name passed explicitly, whereas RestrictionsManager uses
        // the calling app's own package.
        return userManager.getApplicationRestrictions("com.velronor.redemption");
    }

    @SuppressLint("NewApi")
	private Bundle getFromRestrictionsManager() {
        final RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);

        return restrictionsManager.getApplicationRestrictions();
    }
}
