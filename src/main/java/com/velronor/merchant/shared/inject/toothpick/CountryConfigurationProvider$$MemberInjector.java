/*
 * Sets the six @Inject fields of CountryConfigurationProvider from the scope its factory passes
 * in, which is the scope that requested the provider.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.auth.RestrictedProfileSettings;
import com.velronor.merchant.auth.RestrictedSettingsLoader;
import com.velronor.merchant.settings.CountryListLoader;
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * This code is generated using toothpick compiler
 * Please do not change it
 */
public final class CountryConfigurationProvider$$MemberInjector
    implements MemberInjector<CountryConfigurationProvider> {

  /**
   * Fields are written directly, which works because they are package-private and this class
   * shares their package. All six are looked up, even though get() uses loader and settings only
   * in the restricted case.
   */
  @Override public void inject(CountryConfigurationProvider target, Scope scope) {
    target.loader = scope.getInstance(RestrictedSettingsLoader.class);
    target.settings = scope.getInstance(RestrictedProfileSettings.class);
    target.profileRestrictions = scope.getInstance(ProfileRestrictions.class);
    target.persistance = scope.getInstance(Persistance.class);
    target.countries = scope.getInstance(CountryListLoader.class);
    target.tracker = scope.getInstance(UserAnalyticsTracker.class);
  }
}
