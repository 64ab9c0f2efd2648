/*
 * Fills the five package-visible dependency fields of a RestrictedProfileReceiver by looking each
 * type up in the given scope, in the order written. The fields must stay non-private for these
 * direct assignments to compile.
 */
package com.velronor.merchant.auth;

import com.velronor.merchant.settings.CountryConfiguration;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class RestrictedProfileReceiver$$MemberInjector implements MemberInjector<RestrictedProfileReceiver> {
  @Override
  public void inject(RestrictedProfileReceiver target, Scope scope) {
    target.profileSettings = scope.getInstance(RestrictedProfileSettings.class);
    target.cachedMerchant = scope.getInstance(CachedMerchant.class);
    target.cachedAuthtoken = scope.getInstance(CachedAuthtoken.class);
    target.merchantAccounts = scope.getInstance(MerchantAccounts.class);
    target.countryConfiguration = scope.getInstance(CountryConfiguration.class);
  }
}
