/*
 * Builds a SalesBackend for Toothpick by resolving a BackendFactory and a TimeProvider from the
 * given scope and passing them to the constructor. Both annotation flags return false and
 * getTargetScope returns its argument unchanged, so dependencies resolve from the caller's scope
 * and each call constructs a new instance.
 */
package com.velronor.merchant.campaigns.sales;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({ "rawtypes", "unchecked", "WeakerAccess" })
public final class SalesBackend$$Factory implements Factory<SalesBackend> {

  @Override
  public SalesBackend createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.backend.BackendFactory localbackend = (com.velronor.merchant.backend.BackendFactory) targetScope.getInstance(com.velronor.merchant.backend.BackendFactory.class);
    com.velronor.merchant.shared.utils.TimeProvider localtimeProvider = (com.velronor.merchant.shared.utils.TimeProvider) targetScope.getInstance(com.velronor.merchant.shared.utils.TimeProvider.class);
    return new SalesBackend(localbackend, localtimeProvider);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
