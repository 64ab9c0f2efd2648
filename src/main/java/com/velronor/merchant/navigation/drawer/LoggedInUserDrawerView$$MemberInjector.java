/*
 * Toothpick member injector that fills the MerchantConfiguration and CountryConfiguration fields
 * of a LoggedInUserDrawerView from the scope it is given. The view reads both fields right after
 * injection to fill its text views.
 */
package com.velronor.merchant.navigation.drawer;

import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoggedInUserDrawerView$$MemberInjector implements MemberInjector<LoggedInUserDrawerView> {
  @Override public void inject(LoggedInUserDrawerView target, Scope scope) {
    target.merchantConfiguration = scope.getInstance(MerchantConfiguration.class);
    target.countryConfiguration = scope.getInstance(CountryConfiguration.class);
  }
}
