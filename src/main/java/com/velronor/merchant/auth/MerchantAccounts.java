package com.velronor.merchant.auth;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;

import com.velronor.merchant.domain.models.LoggedInUser;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.Place;
import com.velronor.merchant.domain.models.UserNameAndPassword;
import com.velronor.merchant.shared.utils.Persistence;
import com.velronor.redemption.R;

/**
 * The merchant's side of the Android account: who is logged in, storing a login (credentials,
 * token, merchant, place and user) and the current merchant and place.
 */
public class MerchantAccounts {

    static final String ACCOUNT_TYPE = "com.velronor.merchant";

    private final AndroidAccounts accounts;
    private final AndroidAccountIntents intents;
    private final MerchantPersister persister;
    private final CachedAuthtoken cachedAuthtoken;
    private final CachedMerchant cachedMerchant;
    private final Persistence persistence;

    public MerchantAccounts(AndroidAccounts accounts,
                            AndroidAccountIntents intents,
                            MerchantPersister persister,
                            CachedAuthtoken cachedAuthtoken,
                            CachedMerchant cachedMerchant,
                            Persistence persistence) {
        this.accounts = accounts;
        this.intents = intents;
        this.persister = persister;
        this.cachedAuthtoken = cachedAuthtoken;
        this.cachedMerchant = cachedMerchant;
        this.persistence = persistence;
    }

    boolean isLoggedIn() {
        return accounts.getLoggedInAccount() != null;
    }

    /**
     * Name and password of the logged-in account, or UserNameAndPassword.NONE.
     */
    public UserNameAndPassword getLoggedInUser() {
        final Account account = accounts.getLoggedInAccount();
        if (account == null) {
            return UserNameAndPassword.NONE;
        }
        return new UserNameAndPassword(account.name, accounts.getPassword(account));
    }

    /**
     * The result the account manager expects from a login: name, type, token, password, merchant
     * and place of the user.
     */
    public Intent createResultIntent(LoggedInUser user) {
        return intents.asResultIntent(user, ACCOUNT_TYPE);
    }

    /**
     * Stores a login carried by an intent from createResultIntent: a new account gets password and
     * token, an existing one its new password. Merchant, place and user are saved on the account.
     */
    public void updateAccountFromIntent(boolean isNewAccount, String authTokenType, Intent intent, LoggedInUser user) {
        final String accountName = intents.getAccountName(intent);
        final String accountPassword = intents.getAccountPassword(intent);
        final Account account = new Account(accountName, intents.getAccountType(intent));

        if (isNewAccount) {
            accounts.addAccountExplicitly(account, accountPassword);
            accounts.setAuthToken(account, authTokenType, intents.getAccountToken(intent));
        } else {
            accounts.updateAccountManagerWithExistingAccount(accountPassword, account);
        }

        persister.saveMerchant(account, intents.getAccountMerchant(intent));
        persister.savePlace(account, intents.getAccountPlace(intent));
        persister.saveMerchantUser(account, user.getMerchantUser());
        persistence.set(R.string.pref_last_user, accountName);

        cachedAuthtoken.invalidateCache();
        cachedMerchant.invalidateCache();
    }

    /**
     * Drops the stored token, so the next token request logs in again.
     */
    public void invalidateAuth() {
        final Account account = accounts.getLoggedInAccount();
        if (account != null) {
            accounts.invalidateTokenInAccount(account);
        }
        cachedAuthtoken.invalidateCache();
    }

    public void makeSureLoggedIn(Activity activity) {
        accounts.makeSureLoggedIn(activity);
    }

    Merchant getCurrentMerchant() {
        return cachedMerchant.getMerchant();
    }

    void saveMerchant(Merchant merchant, Place place) {
        final Account account = accounts.getLoggedInAccount();
        persister.saveMerchant(account, merchant);
        persister.savePlace(account, place);
        cachedMerchant.invalidateCache();
    }
}
