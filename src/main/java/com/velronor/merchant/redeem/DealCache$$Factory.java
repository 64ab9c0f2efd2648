/*
 * Builds a DealCache with its no-argument constructor, which uses a 25-entry limit. It reports a
 * scope annotation and the root scope as its target scope.
 */
package com.velronor.merchant.redeem;

import toothpick.Factory;
import toothpick.Scope;

public final class DealCache$$Factory implements Factory<com.velronor.merchant.redeem.DealCache> {
  @Override
  public com.velronor.merchant.redeem.DealCache createInstance(Scope scope) {
    com.velronor.merchant.redeem.DealCache dealCache = new com.velronor.merchant.redeem.DealCache();
    return dealCache;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Ties the cache to the root scope whichever scope the request comes from.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
