/*
 * Builds intents that open StartupActivity for the account authenticator flow. Both public methods
 * create the intent through IntentFactory and then fill the same three extras: the authenticator
 * response, the account type and the auth token type. Only the new-account path also sets
 * ARG_IS_ADDING_NEW_ACCOUNT to true, and the re-prompt intent leaves that extra unset.
 */
package com.velronor.merchant.login;

import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.content.Intent;

import com.velronor.merchant.shared.utils.IntentFactory;
import com.velronor.merchant.startup.StartupActivity;

import javax.inject.Singleton;

@Singleton
public class LoginActivityIntentBuilder {

    public Intent getIntentForNewAccount(Context context, AccountAuthenticatorResponse response, String accountType, String authTokenType) {

        Intent intent = getIntent(context);

        putExtra(intent, response, accountType, authTokenType);

        // This flag is the only difference from getIntentForReprompt.
        intent.putExtra("ARG_IS_ADDING_NEW_ACCOUNT", true);

        return intent;
    }

    public Intent getIntentForReprompt(Context context, AccountAuthenticatorResponse response, String accountType, String authTokenType) {
        return putExtra(getIntent(context), response, accountType, authTokenType);
    }

    private Intent getIntent(Context context) {
        return IntentFactory.getInstance().create(context, StartupActivity.class);
    }

    /**
     * Changes the intent it is given and returns that same object, so a caller can create and fill
     * an intent in one expression.
     */
    private Intent putExtra(Intent intent, AccountAuthenticatorResponse response, String accountType, String authTokenType) {
        intent.putExtra("accountAuthenticatorResponse", response);
        intent.putExtra("ARG_ACCOUNT_TYPE", accountType);
        intent.putExtra("ARG_AUTH_TYPE", authTokenType);

        return intent;
    }

}
