/*
 * Supplies the AndroidAccounts binding. Each get() picks an account store from the
 * profile-restriction check and wraps it in EncryptedAccounts with the injected Crypt. The fields
 * are filled from the root scope before the provider is handed out.
 */
package com.velronor.merchant.shared.inject.toothpick;

import android.accounts.AccountManager;

import com.velronor.merchant.auth.AndroidAccounts;
import com.velronor.merchant.auth.AndroidAccountsImpl;
import com.velronor.merchant.auth.Crypt;
import com.velronor.merchant.auth.EncryptedAccounts;
import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.auth.RestrictedAccounts;
import com.velronor.merchant.auth.RestrictedProfileSettings;
import com.velronor.merchant.auth.RestrictedSettingsLoader;
import com.velronor.merchant.shared.ui.Alerts;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class AndroidAccountsProvider implements Provider<AndroidAccounts> {

    @Inject
    Alerts alerts;

    @Inject
    AccountManager accountManager;

    @Inject
    ProfileRestrictions restrictions;

    @Inject
    RestrictedSettingsLoader loader;

    @Inject
    RestrictedProfileSettings settings;

    @Inject
    Crypt crypt;

    @Override
    public AndroidAccounts get() {
        return new EncryptedAccounts(createAndroidAccounts(), crypt);
    }

    private AndroidAccounts createAndroidAccounts() {
        // The check runs on every call, so a change in restriction state shows up in the next
        // object returned.
        if (restrictions.isRestricted()) {
            return new RestrictedAccounts(alerts,
                    loader,
                    settings);
        }

        return new AndroidAccountsImpl(accountManager);
    }

}
