/*
 * Picks the string resource id that labels the current user's role in navigation.
 */
package com.velronor.merchant.shared;

import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.redemption.R;

import javax.inject.Inject;

public class DisplayOptionsStringBuilder {

    private final ProfileRestrictions restrictions;
    private final DisplayOptions options;

    @Inject
    public DisplayOptionsStringBuilder(ProfileRestrictions restrictions, DisplayOptions displayOptions) {
        this.restrictions = restrictions;
        this.options = displayOptions;
    }

    public int getRoleText() {
        // Restriction outranks every other state and shows the staff label; the admin label
        // appears only when the profile is unrestricted, the merchant is not redemption-only and
        // staff mode is off, the same three conditions DisplayOptions.isAdmin uses.
        if (restrictions.isRestricted()) {
            return R.string.navigation_role_staff;
        } else if (options.isRedemptionOnly()) {
            return R.string.navigation_role_redemption_only;
        } else {
            return options.isStaffMode() ? R.string.navigation_role_staff : R.string.navigation_role_admin;
        }
    }
}
