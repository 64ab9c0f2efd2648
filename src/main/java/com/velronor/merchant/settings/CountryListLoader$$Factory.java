/*
 * Builds CountryListLoader for the Toothpick injector, taking its UserDefaultsReader from the root
 * scope; the scope annotation flag lets the injector hold the instance in that scope.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.settings.defaults.UserDefaultsReader;

import toothpick.Factory;
import toothpick.Scope;

public final class CountryListLoader$$Factory implements Factory<CountryListLoader> {
  @Override
  @SuppressWarnings("unchecked")
  public CountryListLoader createInstance(Scope scope) {
    // Resolves from the root scope regardless of the scope passed in.
    Scope targetScope = (Scope) getTargetScope(scope);
    UserDefaultsReader userDefaultsReader = (UserDefaultsReader) targetScope.getInstance(UserDefaultsReader.class);
    return new CountryListLoader(userDefaultsReader);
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
