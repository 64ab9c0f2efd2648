/*
 * Builds FeatureUsageConfiguration for the Toothpick injector from a Persistance and a
 * CountryConfiguration resolved in the root scope. Whatever implementation the root scope binds
 * for CountryConfiguration is the one the new instance asks for the country.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.shared.utils.Persistance;

import toothpick.Factory;
import toothpick.Scope;

public final class FeatureUsageConfiguration$$Factory implements Factory<FeatureUsageConfiguration> {
  @Override
  @SuppressWarnings("unchecked")
  public FeatureUsageConfiguration createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Persistance persistance = (Persistance) targetScope.getInstance(Persistance.class);
    CountryConfiguration countryConfiguration = (CountryConfiguration) targetScope.getInstance(CountryConfiguration.class);
    return new FeatureUsageConfiguration(persistance, countryConfiguration);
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
