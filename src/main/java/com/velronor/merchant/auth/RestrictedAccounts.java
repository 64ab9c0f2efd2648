/*
 * AndroidAccounts implementation in which login data comes from application restrictions rather
 * than from the account manager. Each read loads a fresh restrictions Bundle through
 * RestrictedSettingsLoader and pulls the username and token out of it with
 * RestrictedProfileSettings. Every write method does nothing, and getPassword and getUserData
 * return an empty string, so callers cannot change the stored login through this class.
 */
package com.velronor.merchant.auth;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;

import com.velronor.merchant.domain.models.AuthToken;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

public class RestrictedAccounts implements AndroidAccounts {

    private final RestrictedSettingsLoader loader;
    private final Alerts alerts;
    private final RestrictedProfileSettings settings;

    public RestrictedAccounts(final Alerts alerts, final RestrictedSettingsLoader loader, final RestrictedProfileSettings settings) {
        this.alerts = alerts;
        this.loader = loader;
        this.settings = settings;
    }

    @Override
    public Account getLoggedInAccount() {
        final Bundle restrictions = loader.load();
        // A null Bundle means no restrictions could be read, and it is treated as being logged
        // out.
        if (restrictions == null) {
            return null;
        }

        return asAccount(restrictions);
    }

    @Override
    public AuthToken getCurrentToken() {
        final Bundle restrictions = loader.load();
        if (restrictions != null) {
            final String token = settings.getToken(restrictions);
            // An empty token string still produces an AuthToken here. Only a missing key yields
            // NO_TOKEN.
            if(token !=null) {
                return new AuthToken(token);
            }
        }
        return AuthToken.NO_TOKEN;
    }

    @Override
    public void makeSureLoggedIn(final Activity activity) {
        final Bundle restrictions = loader.load();

        // Unlike getCurrentToken, this check treats an empty token as missing. The toast is shown
        // and the calling activity is finished, so the screen closes instead of running without a
        // token.
        if (restrictions == null || StringUtils.nullOrEmpty(settings.getToken(restrictions))) {
            alerts.showToast(R.string.general_not_allowed);
            activity.finish();
        }
    }

    @Override
    public String peekAuthToken(final Account account, final String authTokenType) {
        // The account and token type are ignored, and the value always comes from the current
        // restrictions.
        return getCurrentToken().getToken();
    }

    @Override
    public void addAccountExplicitly(final Account account, final String password) {

    }

    @Override
    public void updateAccountManagerWithExistingAccount(final String existingAccountName, final Account newAccount) {

    }

    @Override
    public void invalidateTokenInAccount(final Account account) {

    }

    @Override
    public String getPassword(final Account account) {
        return "";
    }

    @Override
    public String getUserData(final String key) {
        return "";
    }

    @Override
    public void setUserData(final Account account, final String key, final String value) {

    }

    @Override
    public void setUserData(final String key, final String value) {

    }

    @Override
    public void setAuthToken(final Account account, final String authTokenType, final String authToken) {

    }

    private Account asAccount(final Bundle restrictions) {
        final String user = settings.getUser(restrictions);
        final String token = settings.getToken(restrictions);

        // Both the username and the token must be non-empty. Otherwise the profile is treated as
        // having no account.
        if (StringUtils.notNullOrEmpty(user, token)) {
            return new Account(user, token);
        }
        return null;
    }
}
