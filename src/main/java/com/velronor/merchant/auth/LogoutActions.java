package com.velronor.merchant.auth;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;

import com.velronor.merchant.auth.cloud.CloudAccount;

import de.greenrobot.event.EventBus;

/**
 * What a logout does: forgets the saved cloud credential (only with an activity), clears the cached
 * token and merchant and removes the account; LoggedOutEvent is posted once the account is gone.
 */
public class LogoutActions {

    private final AndroidAccounts accounts;
    private final AndroidAccountRemover remover;
    private final CachedAuthtoken cachedAuthtoken;
    private final CachedMerchant cachedMerchant;
    private final CloudAccount cloudAccount;
    private final EventBus eventBus;

    public LogoutActions(AndroidAccounts accounts,
                         AndroidAccountRemover remover,
                         CachedAuthtoken cachedAuthtoken,
                         CachedMerchant cachedMerchant,
                         CloudAccount cloudAccount,
                         EventBus eventBus) {
        this.accounts = accounts;
        this.remover = remover;
        this.cachedAuthtoken = cachedAuthtoken;
        this.cachedMerchant = cachedMerchant;
        this.cloudAccount = cloudAccount;
        this.eventBus = eventBus;
    }

    public void logout(Context context) {
        final Account account = accounts.getLoggedInAccount();
        if (account != null && context instanceof Activity) {
            cloudAccount.remove((Activity) context, account.name);
        }
        cachedAuthtoken.invalidateCache();
        cachedMerchant.invalidateCache();
        remover.removeAccountAsync(account, eventBus);
    }
}
