package com.velronor.merchant.messages;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Robolectric's AccountManager leaves getAuthTokenByFeatures to the framework code, which needs
 * the system service; this answers it as the system does: the token of the account of that type,
 * or adding one when there is none.
 */
@Implements(AccountManager.class)
public class AccountManagerByFeatures extends ShadowAccountManager {

    @Implementation
    protected AccountManagerFuture<Bundle> getAuthTokenByFeatures(String accountType, String authTokenType, String[] features,
            Activity activity, Bundle addAccountOptions, Bundle getAuthTokenOptions, AccountManagerCallback<Bundle> callback, Handler handler) {
        Account[] accounts = getAccountsByType(accountType);
        return accounts.length > 0
                ? getAuthToken(accounts[0], authTokenType, getAuthTokenOptions, activity, callback, handler)
                : addAccount(accountType, authTokenType, features, addAccountOptions, activity, callback, handler);
    }
}
