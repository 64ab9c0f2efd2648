/*
 * Holds a merchant configuration and an account store, both set once by the constructor and never
 * reassigned.
 */
package com.velronor.merchant.auth;

import com.velronor.merchant.settings.MerchantConfiguration;

public class AccountSuggestions {

    private final MerchantConfiguration settings;
    private final AndroidAccounts accountMgr;

    public AccountSuggestions(MerchantConfiguration settings, AndroidAccounts accountMgr) {
        this.settings = settings;
        this.accountMgr = accountMgr;
    }
}
