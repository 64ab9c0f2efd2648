/*
 * Builds RestrictedCountryConfiguration for the Toothpick injector, taking the restrictions
 * loader, profile settings reader, Persistance, CountryListLoader and UserAnalyticsTracker from
 * the root scope. The first two feed its own country lookup and the last three go on to the
 * OverridableCountryConfiguration parent. Like the other factories here, it reports a scope
 * annotation and no singleton-in-scope provision.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.auth.RestrictedProfileSettings;
import com.velronor.merchant.auth.RestrictedSettingsLoader;
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;

import toothpick.Factory;
import toothpick.Scope;

public final class RestrictedCountryConfiguration$$Factory implements Factory<RestrictedCountryConfiguration> {
  @Override
  @SuppressWarnings("unchecked")
  public RestrictedCountryConfiguration createInstance(Scope scope) {
    // Lookups run in constructor argument order against the root scope only.
    Scope targetScope = (Scope) getTargetScope(scope);
    RestrictedSettingsLoader restrictedSettingsLoader = (RestrictedSettingsLoader) targetScope.getInstance(RestrictedSettingsLoader.class);
    RestrictedProfileSettings restrictedProfileSettings = (RestrictedProfileSettings) targetScope.getInstance(RestrictedProfileSettings.class);
    Persistance persistance = (Persistance) targetScope.getInstance(Persistance.class);
    CountryListLoader countryListLoader = (CountryListLoader) targetScope.getInstance(CountryListLoader.class);
    UserAnalyticsTracker userAnalyticsTracker = (UserAnalyticsTracker) targetScope.getInstance(UserAnalyticsTracker.class);
    return new RestrictedCountryConfiguration(restrictedSettingsLoader, restrictedProfileSettings, persistance, countryListLoader, userAnalyticsTracker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return (Scope) scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
