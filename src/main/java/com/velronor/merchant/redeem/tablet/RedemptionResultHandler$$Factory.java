/*
 * Creates RedemptionResultHandler through its constructor. It resolves the ErrorMapper, DealCache
 * and RateAppRedemptionInteractor from the target scope, which is the scope passed in. No member
 * injector runs afterward, because every dependency arrives as a constructor argument.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.Scope;

public final class RedemptionResultHandler$$Factory implements Factory<com.velronor.merchant.redeem.tablet.RedemptionResultHandler> {
  @Override public com.velronor.merchant.redeem.tablet.RedemptionResultHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups follow the constructor's parameter order, and all three must be resolvable
    // in targetScope.
    com.velronor.merchant.shared.ErrorMapper errorMapper = (com.velronor.merchant.shared.ErrorMapper) targetScope.getInstance(com.velronor.merchant.shared.ErrorMapper.class);
    com.velronor.merchant.redeem.DealCache dealCache = (com.velronor.merchant.redeem.DealCache) targetScope.getInstance(com.velronor.merchant.redeem.DealCache.class);
    com.velronor.merchant.redeem.RateAppRedemptionInteractor rateAppRedemptionInteractor = (com.velronor.merchant.redeem.RateAppRedemptionInteractor) targetScope.getInstance(com.velronor.merchant.redeem.RateAppRedemptionInteractor.class);
    return new com.velronor.merchant.redeem.tablet.RedemptionResultHandler(errorMapper, dealCache, rateAppRedemptionInteractor);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No scope annotations are reported, so the handler is not tied to any particular scope.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
