package com.velronor.merchant.auth;

import com.velronor.merchant.domain.models.AuthToken;

import javax.inject.Singleton;

/**
 * On get current authtoken attempt to require the token from the cache; if the cache is empty, get value from AndroidAccounts and cache it.
 */
@Singleton
public class CachedAuthtoken {

    private final AndroidAccounts androidAccounts;
    /**
     * volatile makes a new token visible across threads; two threads may still both fetch it.
     */
    private volatile AuthToken cachedToken = AuthToken.NO_TOKEN;

    public CachedAuthtoken(AndroidAccounts androidAccounts) {
        this.androidAccounts = androidAccounts;
    }

    public AuthToken getAuthToken() {
        // NO_TOKEN doubles as "not cached", so while no token exists every call looks it up again.
        if (AuthToken.NO_TOKEN.equals(cachedToken)) {
            cachedToken = androidAccounts.getCurrentToken();
        }
        return cachedToken;
    }

    public void invalidateCache() {cachedToken = AuthToken.NO_TOKEN;}
}
