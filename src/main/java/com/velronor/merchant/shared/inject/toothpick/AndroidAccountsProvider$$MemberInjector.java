/*
 * Fills the six @Inject fields of AndroidAccountsProvider by looking each type up in the given
 * scope. Its factory passes the root scope here.
 */
package com.velronor.merchant.shared.inject.toothpick;

import android.accounts.AccountManager;

import com.velronor.merchant.auth.Crypt;
import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.auth.RestrictedProfileSettings;
import com.velronor.merchant.auth.RestrictedSettingsLoader;
import com.velronor.merchant.shared.ui.Alerts;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * This code is generated using toothpick compiler
 * Please do not change it
 */
public final class AndroidAccountsProvider$$MemberInjector
    implements MemberInjector<AndroidAccountsProvider> {

  /**
   * The assignments do not depend on each other. Writing the fields directly works because they
   * have no access modifier and this class is in the same package.
   */
  @Override public void inject(AndroidAccountsProvider target, Scope scope) {
    target.alerts = scope.getInstance(Alerts.class);
    target.accountManager = scope.getInstance(AccountManager.class);
    target.restrictions = scope.getInstance(ProfileRestrictions.class);
    target.loader = scope.getInstance(RestrictedSettingsLoader.class);
    target.settings = scope.getInstance(RestrictedProfileSettings.class);
    target.crypt = scope.getInstance(Crypt.class);
  }
}
