/*
 * Answers a restriction-entries broadcast. On each call it injects its dependencies, builds a list
 * of RestrictionEntry objects from the cached merchant, the token, the logged-in user and the
 * country, and returns that list as the result extras. The fields are filled at the start of
 * onReceive, and three of them are set back to null at the end.
 */
package com.velronor.merchant.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.utils.AndroidVersions;

import java.util.ArrayList;

public class RestrictedProfileReceiver extends BroadcastReceiver {

    RestrictedProfileSettings profileSettings;
    CachedMerchant cachedMerchant;
    CachedAuthtoken cachedAuthtoken;
    MerchantAccounts merchantAccounts;
    CountryConfiguration countryConfiguration;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Injection must come first, because buildReply uses every injected field.
        inject();
        buildReply(intent);
        resetInjection();
    }

    void buildReply(final Intent intent) {
        final Bundle reply = buildResult(intent);
        setResultExtras(reply);
    }

    private Bundle buildResult(final Intent intent) {
        final Bundle result = new Bundle();
        fillResult(intent, result);
        return result;
    }

    private void fillResult(final Intent intent, final Bundle result) {
        if (AndroidVersions.isMinJellyBeanMR2()) {
            // This bundle holds the values currently set for the profile. It may be absent, in
            // which case RestrictedProfileSettings leaves the role switch at its default.
            final Bundle currentAccess = intent.getBundleExtra(Intent.EXTRA_RESTRICTIONS_BUNDLE);

            result.putParcelableArrayList(Intent.EXTRA_RESTRICTIONS_LIST,
                    new ArrayList<Parcelable>(profileSettings.build(currentAccess, cachedMerchant, cachedAuthtoken, merchantAccounts.getLoggedInUser(), countryConfiguration.getCountry())));
        }
    }

    private void inject() {
        Dependencies.inject(this);
    }

    private void resetInjection() {
        profileSettings = null;
        cachedAuthtoken = null;
        cachedMerchant = null;
    }
}
