package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.shared.DisplayOptions;

import toothpick.Factory;
import toothpick.Scope;

/**
 * This code is generated using toothpick compiler
 * Please do not change it
 */
public final class CloudAccountProvider$$Factory implements Factory<CloudAccountProvider> {
  /**
   * There is no member injector here; the only dependency arrives through the constructor.
   */
  @Override public CloudAccountProvider createInstance(Scope scope) {

    Scope targetScope = getTargetScope(scope);
    DisplayOptions displayOptions1 = targetScope.getInstance(DisplayOptions.class);

    return new CloudAccountProvider(displayOptions1);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Root scope because of @Singleton, so DisplayOptions must be resolvable from the root scope.
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    // Only the provider class is @Singleton; the instances it provides are not.
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

}
