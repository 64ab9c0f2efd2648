/*
 * Single access point for the signed-in merchant's data: merchant, place and user come from
 * CachedMerchant, the auth token from CachedAuthtoken, and the last signed-in user name from
 * stored preferences. Getters delegate on each call and hold nothing of their own.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.auth.CachedAuthtoken;
import com.velronor.merchant.auth.CachedMerchant;
import com.velronor.merchant.auth.Login;
import com.velronor.merchant.domain.models.AuthToken;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.MerchantUser;
import com.velronor.merchant.domain.models.Place;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

import javax.inject.Singleton;

@Singleton
public class MerchantConfiguration {

    private final Persistance persistance;
    private final CachedAuthtoken cachedToken;
    private final CachedMerchant cachedMerchant;

    public MerchantConfiguration(
            Persistance persistance,
            CachedAuthtoken cachedToken,
            CachedMerchant cachedMerchant,
            AppConfiguration appConfiguration) {
        this.persistance = persistance;
        this.cachedToken = cachedToken;
        this.cachedMerchant = cachedMerchant;
    }

    public Merchant getMerchant() {
        return cachedMerchant.getMerchant();
    }

    public Place getPlace() {
        return cachedMerchant.getPlace();
    }

    public MerchantUser getMerchantUser() {
        return cachedMerchant.getMerchantUser();
    }

    public AuthToken getAuthToken() {
        return cachedToken.getAuthToken();
    }

    /**
     * Delegates to CachedAuthtoken.invalidateCache; what a later getAuthToken returns is decided
     * by that class.
     */
    public void invalidateCachedAuthToken() {
        cachedToken.invalidateCache();
    }

    public boolean isLoggedInUserOkta() {
        // The Okta check runs on the stored last user name, not on the current token, so it
        // reflects whoever the pref_last_user preference names.
        final String lastUserLoggedIn = getLastUserLoggedIn();
        return Login.isOktaUser(lastUserLoggedIn);
    }

    public String getLastUserLoggedIn() {
        return persistance.getString(R.string.pref_last_user);
    }
}
