/*
 * Translates a logged-in user to and from the Bundle and Intent extras used by Android's account
 * manager. The build methods write name, type and token under the standard AccountManager keys,
 * plus password, merchant and place under private keys. The getter methods read those same keys
 * back, so the key strings on both sides must stay in step. Readers substitute defaults for
 * missing values: sentinel merchant and place objects, and non-null strings for type and token.
 */
package com.velronor.merchant.auth;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import com.velronor.merchant.domain.models.LoggedInUser;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.Place;
import com.velronor.merchant.shared.utils.BundleFactory;
import com.velronor.merchant.shared.utils.IntentFactory;
import com.velronor.merchant.shared.utils.StringUtils;

public class AndroidAccountIntents {

  Bundle buildResultBundle(String name, String type, String token) {
    final Bundle result = BundleFactory.obtain();
    result.putString(AccountManager.KEY_ACCOUNT_NAME, name);
    result.putString(AccountManager.KEY_ACCOUNT_TYPE, type);
    result.putString(AccountManager.KEY_AUTHTOKEN, token);
    return result;
  }

  /**
   * Starts from the three standard keys, then adds the extra fields; the user name doubles as the
   * account name.
   */
  Bundle buildResultBundle(LoggedInUser account, String accountType) {
    final Bundle result = buildResultBundle(
            account.getUserNameAndPassword().getUser(), accountType, account.getToken().getToken());
    result.putString("PARAM_USER_PASS", account.getUserNameAndPassword().getPassword());
    result.putParcelable("PARAM_MERCHANT", account.getMerchant());
    result.putParcelable("PARAM_PLACE", account.getPlace());
    return result;
  }

  public Intent asResultIntent(LoggedInUser account, String accountType) {
    final Intent i = IntentFactory.getInstance().create();
    fillIntent(account, accountType, i);
    return i;
  }

  void fillIntent(LoggedInUser user, String accountType, Intent result) {
    Bundle userBundle = buildResultBundle(user, accountType);
    result.putExtras(userBundle);
  }

  /**
   * Returns null when the extra is absent, unlike the type and token readers below.
   */
  String getAccountName(Intent intent) {
    return intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
  }

  String getAccountPassword(Intent intent)
  {
    return intent.getStringExtra("PARAM_USER_PASS");
  }

  Merchant getAccountMerchant(Intent intent)
  {
    // The class loader is set first so the Merchant class can be found when the extras are
    // unmarshalled.
    intent.setExtrasClassLoader(Merchant.class.getClassLoader());
    Merchant merchant = intent.getParcelableExtra("PARAM_MERCHANT");
    if(merchant == null) {
      return Merchant.NO_MERCHANT;
    }
    else {
      return merchant;
    }
  }

  Place getAccountPlace(Intent intent)
  {
    intent.setExtrasClassLoader(Place.class.getClassLoader());
    Place place = intent.getParcelableExtra("PARAM_PLACE");
    if(place == null) {
      return Place.NO_PLACE;
    }
    else {
      return place;
    }
  }

  String getAccountType(Intent intent) {
    return StringUtils.asNonNull(intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
  }

  String getAccountToken(Intent intent) {
    return StringUtils.asNonNull(intent.getStringExtra(AccountManager.KEY_AUTHTOKEN));
  }

  Bundle createBundleAroundIntent(Intent intent)
  {
    final Bundle b = new Bundle();
    b.putParcelable(AccountManager.KEY_INTENT, intent);
    return b;
  }

}
