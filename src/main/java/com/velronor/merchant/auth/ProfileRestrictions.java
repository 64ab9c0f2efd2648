/*
 * Tells whether the current Android user is barred from modifying accounts, and shows the
 * general_not_allowed toast on request. The check reads the user restrictions from UserManager. On
 * platforms older than Jelly Bean MR2 it reports no restriction at all.
 */
package com.velronor.merchant.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.UserManager;

import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.AndroidVersions;
import com.velronor.redemption.R;

public class ProfileRestrictions {
    private final Alerts alerts;
    private final Context context;

    public ProfileRestrictions(final Alerts alerts, final Context context) {
        this.alerts = alerts;
        this.context = context;
    }

    public boolean isRestricted() {

        // UserManager.getUserRestrictions first appeared in API 18 (Jelly Bean MR2), so older
        // devices are treated as unrestricted.
        if (!AndroidVersions.isMinJellyBeanMR2()) {
            return false;
        }

        return checkIfRestricted();
    }

    private boolean checkIfRestricted() {
        final UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        final Bundle bundle = userManager.getUserRestrictions();

        // A bundle that lacks the key counts as unrestricted because of the false default.
        return bundle.getBoolean(UserManager.DISALLOW_MODIFY_ACCOUNTS, false);
    }

    public void showRestrictionWarning() {
        alerts.showToast(R.string.general_not_allowed);
    }
}
