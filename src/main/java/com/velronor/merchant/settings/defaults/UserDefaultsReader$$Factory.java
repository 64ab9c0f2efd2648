/*
 * Lets Toothpick build a UserDefaultsReader by fetching an AssetReader from the requesting scope
 * and passing it to the constructor. The target scope is that same scope, and both annotation
 * queries answer false.
 */
package com.velronor.merchant.settings.defaults;

import com.velronor.merchant.shared.utils.AssetReader;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used by Toothpick to create new instances of {@code
 * com.velronor.merchant.settings.defaults.UserDefaultsReader}.
 */
@SuppressWarnings("all")
public final class UserDefaultsReader$$Factory implements Factory<UserDefaultsReader> {
  @Override
  public UserDefaultsReader createInstance(Scope scope) {
    AssetReader assetReader = getTargetScope(scope).getInstance(AssetReader.class);
    return new UserDefaultsReader(assetReader);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
