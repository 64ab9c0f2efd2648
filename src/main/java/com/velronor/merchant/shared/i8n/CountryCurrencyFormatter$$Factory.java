/*
 * Builds a CountryCurrencyFormatter from the CountryConfiguration in the requesting scope; with no
 * scope annotation reported, each lookup gets a new formatter with an empty cache.
 */
package com.velronor.merchant.shared.i8n;

import com.velronor.merchant.settings.CountryConfiguration;

import toothpick.Factory;
import toothpick.Scope;

public final class CountryCurrencyFormatter$$Factory implements Factory<CountryCurrencyFormatter> {
  @Override public CountryCurrencyFormatter createInstance(Scope scope) {
    CountryConfiguration configuration = getTargetScope(scope).getInstance(CountryConfiguration.class);
    return new CountryCurrencyFormatter(configuration);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
