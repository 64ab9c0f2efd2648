package com.velronor.merchant.auth;

import android.content.Context;

import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.Place;

import java.util.Locale;

import javax.inject.Singleton;

/**
 * Login state of the merchant user: logged in or not, the current merchant, storing merchant and
 * place, and logout. A restricted profile can't log out: it is shown a warning instead.
 */
@Singleton
public class Login {

    /**
     * Company staff log in through Okta with their company address.
     */
    private static final String INTERNAL_DOMAIN = "@velronor.com";

    private final LogoutActions logoutActions;
    private final MerchantAccounts accounts;
    private final ProfileRestrictions profileRestrictions;

    public Login(LogoutActions logoutActions, MerchantAccounts accounts, ProfileRestrictions profileRestrictions) {
        this.logoutActions = logoutActions;
        this.accounts = accounts;
        this.profileRestrictions = profileRestrictions;
    }

    public boolean isLoggedIn() {
        return accounts.isLoggedIn();
    }

    public Merchant getCurrentMerchant() {
        return accounts.getCurrentMerchant();
    }

    public void saveMerchant(Merchant merchant, Place place) {
        accounts.saveMerchant(merchant, place);
    }

    public void logout(Context context) {
        if (profileRestrictions.isRestricted()) {
            profileRestrictions.showRestrictionWarning();
            return;
        }
        logoutActions.logout(context);
    }

    public static boolean isOktaUser(String user) {
        return isInternalUser(user);
    }

    public static boolean isInternalUser(String user) {
        return user != null && user.toLowerCase(Locale.US).endsWith(INTERNAL_DOMAIN);
    }
}
