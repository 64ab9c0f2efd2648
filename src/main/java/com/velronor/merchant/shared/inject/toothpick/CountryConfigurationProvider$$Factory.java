/*
 * Builds CountryConfigurationProvider with its no-argument constructor, then fills its fields
 * through the member injector using the scope that asked for it.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * This code is generated using toothpick compiler
 * Please do not change it
 */
public final class CountryConfigurationProvider$$Factory
    implements Factory<CountryConfigurationProvider> {

  private MemberInjector<CountryConfigurationProvider> memberInjector =
      new CountryConfigurationProvider$$MemberInjector();

  @Override public CountryConfigurationProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CountryConfigurationProvider countryConfigurationProvider = new CountryConfigurationProvider();
    memberInjector.inject(countryConfigurationProvider, targetScope);
    return countryConfigurationProvider;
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
