/*
 * Supplies MerchantExtraData and chooses its source on each call. When the profile is restricted
 * it returns data backed by the restricted settings loader and settings; otherwise it returns data
 * backed by the device accounts.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.auth.AccountExtraData;
import com.velronor.merchant.auth.AndroidAccounts;
import com.velronor.merchant.auth.MerchantExtraData;
import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.auth.RestrictedExtraData;
import com.velronor.merchant.auth.RestrictedProfileSettings;
import com.velronor.merchant.auth.RestrictedSettingsLoader;

import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MerchantExtradDataProvider implements Provider<MerchantExtraData> {
    AndroidAccounts androidAccounts;
    ProfileRestrictions restrictions;
    RestrictedSettingsLoader loader;
    RestrictedProfileSettings settings;

    @Override
    public MerchantExtraData get() {
        // isRestricted() is asked on every get() rather than once, so a change in restriction
        // state shows up on the next call, and each call returns a new object.
        if (restrictions.isRestricted()) {
            return new RestrictedExtraData(loader, settings);
        } else {
            return new AccountExtraData(androidAccounts);
        }
    }
}
