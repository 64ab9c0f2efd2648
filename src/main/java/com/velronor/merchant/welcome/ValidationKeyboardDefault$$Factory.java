/*
 * Builds a ValidationKeyboardDefault for toothpick by fetching its three constructor dependencies
 * from the requested scope and passing them in constructor order. It reports no scope or singleton
 * annotation, so each call yields a new object.
 */
package com.velronor.merchant.welcome;

import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.utils.Persistance;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ValidationKeyboardDefault$$Factory implements Factory<ValidationKeyboardDefault> {

  @Override public ValidationKeyboardDefault createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups use the scope from getTargetScope, which is simply the scope passed in.
    Persistance persistance = targetScope.getInstance(com.velronor.merchant.shared.utils.Persistance.class);
    CountryConfiguration configuration = targetScope.getInstance(com.velronor.merchant.settings.CountryConfiguration.class);
    DisplayOptions displayOptions = targetScope.getInstance(com.velronor.merchant.shared.DisplayOptions.class);
    return new ValidationKeyboardDefault(persistance, configuration, displayOptions);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
