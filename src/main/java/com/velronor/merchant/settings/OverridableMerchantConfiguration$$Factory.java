/*
 * Builds OverridableMerchantConfiguration for the Toothpick injector, resolving Persistance,
 * CachedAuthtoken, CachedMerchant and AppConfiguration from the root scope in constructor argument
 * order. Its scope annotation flag lets the injector keep the instance in that scope.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.auth.CachedAuthtoken;
import com.velronor.merchant.auth.CachedMerchant;
import com.velronor.merchant.shared.utils.Persistance;

import toothpick.Factory;
import toothpick.Scope;

public final class OverridableMerchantConfiguration$$Factory implements Factory<OverridableMerchantConfiguration> {
  @Override
  @SuppressWarnings("unchecked")
  public OverridableMerchantConfiguration createInstance(Scope scope) {
    // Resolving from the root scope means bindings in a child scope are not consulted for these
    // dependencies, the same as for the MerchantConfiguration factory.
    Scope targetScope = (Scope) getTargetScope(scope);
    Persistance persistance = (Persistance) targetScope.getInstance(Persistance.class);
    CachedAuthtoken cachedAuthtoken = (CachedAuthtoken) targetScope.getInstance(CachedAuthtoken.class);
    CachedMerchant cachedMerchant = (CachedMerchant) targetScope.getInstance(CachedMerchant.class);
    AppConfiguration appConfiguration = (AppConfiguration) targetScope.getInstance(AppConfiguration.class);
    return new OverridableMerchantConfiguration(persistance, cachedAuthtoken, cachedMerchant, appConfiguration);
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
