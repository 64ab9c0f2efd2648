/*
 * Toothpick Factory that makes a new CustomerNamesDuplicationFinder, which needs no dependencies,
 * on every request. It reports no scope or singleton annotation and keeps the scope it is given as
 * its target.
 */
package com.velronor.merchant.redeem.by_name;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerNamesDuplicationFinder$$Factory implements Factory<CustomerNamesDuplicationFinder> {

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public CustomerNamesDuplicationFinder createInstance(Scope scope) {
    return new CustomerNamesDuplicationFinder();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
