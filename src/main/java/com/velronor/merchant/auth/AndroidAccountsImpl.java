/*
 * Wraps the platform AccountManager for the app's single account type, treating the first stored
 * account as the logged-in one only when it has a non-empty password. Token, password and
 * user-data operations go through that account. When no account exists, lookups return sentinel
 * values (NO_TOKEN, an empty string, null) instead of throwing. User-data reads and writes catch
 * and log exceptions.
 */
package com.velronor.merchant.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.velronor.merchant.domain.models.AuthToken;
import com.velronor.merchant.shared.utils.StringUtils;

import de.jodamob.android.logging.Log;

public class AndroidAccountsImpl implements AndroidAccounts {

  private final AccountManager accountManager;

  public AndroidAccountsImpl(AccountManager accountManager) {
    this.accountManager = accountManager;
  }

  @Override
  public Account getLoggedInAccount() {
    Account account = findAccount("com.velronor.merchant");
    // An account without a password counts as logged out, so getCurrentToken and user-data access
    // then fall back to their empty results.
    if (account != null && StringUtils.notNullOrEmpty(getPassword(account))) {
      return account;
    } else {
      return null;
    }
  }

  @Override
  public void invalidateTokenInAccount(Account account) {
    // The token is peeked under the access token type, then invalidated under the account type,
    // which is what invalidateAuthToken takes as its first argument.
    String authToken = accountManager.peekAuthToken(account, "com.velronor.merchant.access");
    accountManager.invalidateAuthToken("com.velronor.merchant", authToken);
  }

  private Account findAccount(String accountType) {
    try {
      Account[] accountsByType = accountManager.getAccountsByType(accountType);
      // With several accounts of this type, only the first is used; a SecurityException is logged
      // and treated as no account.
      if (accountsByType.length > 0) {
        Account account = accountsByType[0];
        return account;
      }
    } catch (SecurityException e) {
      Log.wtf(e);
    }
    return null;
  }

  public AuthToken getCurrentToken() {
    Account account = getLoggedInAccount();
    if (account == null) {
      return AuthToken.NO_TOKEN;
    } else {
      return getCurrentToken(account, "com.velronor.merchant.access");
    }
  }

  private AuthToken getCurrentToken(Account account, String tokenType) {
    String authToken = getTokenForAccount(account, tokenType);
    // peekAuthToken returns null when no token is cached, which maps to NO_TOKEN just like an
    // empty string.
    if (authToken != null && StringUtils.notNullOrEmpty(authToken)) {
      return new AuthToken(authToken);
    } else {
      return AuthToken.NO_TOKEN;
    }
  }

  private String getTokenForAccount(Account account, String tokenType) {
    String authToken = accountManager.peekAuthToken(account, tokenType);
    return authToken;
  }

  public void setToAccount(Account account, String key, String value) {
    try {
      setToAccountUncatched(account, key, value);
    } catch (Exception e) {
      Log.e("could not set user data", e);
    }
  }

  private void setToAccountUncatched(Account account, String key, String value) {
    accountManager.setUserData(account, key, value);
  }

  @Override
  public void updateAccountManagerWithExistingAccount(String password, Account account) {
    accountManager.setPassword(account, password);
  }

  public void makeSureLoggedIn(Activity activity) {
    final Bundle options = null;
    final Handler handler = null;
    // Passing the activity lets the account manager launch the authenticator's login screen when
    // no token is available. The null callback and handler mean the result is not observed here.
    accountManager.getAuthTokenByFeatures("com.velronor.merchant", "com.velronor.merchant.access", null, activity, options, null, null, handler);
  }

  public void addAccountExplicitly(Account newAccount, String password) {
    accountManager.addAccountExplicitly(newAccount, password, null);
  }

  @Override
  public void setAuthToken(Account account, String authTokenType, String authToken) {
    // An empty or null token type defaults to the access type; for example, setAuthToken(acc, "",
    // t) stores t under the access type.
    if (!StringUtils.notNullOrEmpty(authTokenType)) {
      authTokenType = "com.velronor.merchant.access";
    }
    accountManager.setAuthToken(account, authTokenType, authToken);
  }

  @Override
  public String getPassword(Account mGrouponAccount) {
    return accountManager.getPassword(mGrouponAccount);
  }

  private String getUserData(String key, Account account) {
    String result = "";
    try {
      String data = accountManager.getUserData(account, key);
      result = StringUtils.asNonNull(data);
    } catch (Exception e) {
      Log.e("could not retrieve user data", e);
    }
    return result;
  }

  @Override
  public String peekAuthToken(Account account, String tokenType) {
    return accountManager.peekAuthToken(account, tokenType);
  }

  public String getUserData(String key) {
    final Account account = getLoggedInAccount();
    if (account == null) {
      return "";
    }
    return getUserData(key, account);
  }

  public void setUserData(String key, String value) {
    setUserData(getLoggedInAccount(), key, value);
  }

  public void setUserData(Account account, String key, String value) {
    if (account == null) {
      return;
    }
    setToAccount(account, key, value);
  }
}
