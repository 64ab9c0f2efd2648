/*
 * Builds OverridableCountryConfiguration for the Toothpick injector, taking Persistance,
 * CountryListLoader and UserAnalyticsTracker from the root scope and passing them in that order.
 * Its scope annotation flag lets the injector hold the built instance in that scope.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;

import toothpick.Factory;
import toothpick.Scope;

public final class OverridableCountryConfiguration$$Factory implements Factory<OverridableCountryConfiguration> {
  @Override
  @SuppressWarnings("unchecked")
  public OverridableCountryConfiguration createInstance(Scope scope) {
    // All three lookups use the root scope, so the country list and tracker come from there even
    // when a child scope requests this class.
    Scope targetScope = (Scope) getTargetScope(scope);
    Persistance persistance = (Persistance) targetScope.getInstance(Persistance.class);
    CountryListLoader countryListLoader = (CountryListLoader) targetScope.getInstance(CountryListLoader.class);
    UserAnalyticsTracker userAnalyticsTracker = (UserAnalyticsTracker) targetScope.getInstance(UserAnalyticsTracker.class);
    return new OverridableCountryConfiguration(persistance, countryListLoader, userAnalyticsTracker);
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
