/*
 * Account authenticator that the system calls to add accounts, supply auth tokens and update
 * credentials for the app's account type. getAuthToken first returns a cached token, or else logs
 * in again through the backend with the stored password. When neither works, it falls back to a
 * login-screen Intent wrapped in a Bundle. Adding an account and updating credentials answer with
 * such an Intent; the other operations return null.
 */
package com.velronor.merchant.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velronor.merchant.backend.BackendFactory;
import com.velronor.merchant.domain.events.AuthTokenUpdate;
import com.velronor.merchant.domain.models.LoggedInUser;
import com.velronor.merchant.domain.models.UserNameAndPassword;
import com.velronor.merchant.login.LoginActivityIntentBuilder;
import com.velronor.merchant.shared.utils.StringUtils;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

class AndroidAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;
    private final BackendFactory backend;
    private final AndroidAccountIntents intentBuilder;
    private final AndroidAccounts accounts;
    private final EventBus eventBus;
    private final LoginActivityIntentBuilder loginActivityIntentBuilder;


    AndroidAuthenticator(Context context, BackendFactory backend, AndroidAccounts accounts,
                         AndroidAccountIntents intentBuilder, EventBus eventBus, LoginActivityIntentBuilder loginActivityIntentBuilder) {
        super(context);
        this.eventBus = eventBus;
        // Only the application context is kept, so the authenticator does not hold on to a
        // shorter-lived context passed in.
        this.context = context.getApplicationContext();
        this.backend = backend;
        this.intentBuilder = intentBuilder;
        this.accounts = accounts;
        this.loginActivityIntentBuilder = loginActivityIntentBuilder;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] features, Bundle options)
            throws NetworkErrorException {
        // Returning a Bundle under KEY_INTENT tells the account manager to start the login
        // activity instead of getting a result right away.
        Intent intent = loginActivityIntentBuilder.getIntentForNewAccount(context, response, accountType, authTokenType);
        return intentBuilder.createBundleAroundIntent(intent);
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, final Bundle options)
            throws NetworkErrorException {
        try {
            String token = accounts.peekAuthToken(account, authTokenType);
            // Example: with no cached token but a stored password, a blocking backend login runs.
            // If it yields a token, an AuthTokenUpdate event is posted and name, type and token
            // are returned.
            if (StringUtils.nullOrEmpty(token)) {
                token = tryRelogin(account);
            }
            if (StringUtils.notNullOrEmpty(token)) {
                eventBus.post(new AuthTokenUpdate());
                return intentBuilder.buildResultBundle(account.name, account.type, token);
            } else {
                // Neither the cache nor a relogin gave a token, so the user is sent to the login
                // screen to enter credentials again.
                return buildIntentForReprompt(response, account, authTokenType);
            }
        } catch (Exception e) {
            Timber.e(e);
            // The exception is logged and rethrown so the account manager still sees the failure.
            throw e;
        }
    }

    private Bundle buildIntentForReprompt(AccountAuthenticatorResponse response, Account account, String authTokenType) {
        final Intent intent = loginActivityIntentBuilder.getIntentForReprompt(context, response, account.type, authTokenType);
        return intentBuilder.createBundleAroundIntent(intent);
    }

    private String tryRelogin(Account account) {
        String password = accounts.getPassword(account);
        // Without a stored password no relogin is attempted.
        if (StringUtils.nullOrEmpty(password)) {
            return null;
        }
        try {
            // blockingGet waits for the backend call, so this runs synchronously on the caller's
            // thread. Any failure yields null and leads to the reprompt path.
            LoggedInUser authedUser = (LoggedInUser) backend.getAccounts().authenticate(new UserNameAndPassword(account.name, password)).blockingGet();
            return authedUser.getToken().getToken();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
            throws NetworkErrorException {
        final Intent intent = loginActivityIntentBuilder.getIntentForReprompt(context, response, account.type, authTokenType);
        return intentBuilder.createBundleAroundIntent(intent);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
            throws NetworkErrorException {
        return null;
    }
}
