/*
 * Supplies NumberFormatterImpl to Toothpick through its no-argument constructor. It targets the
 * root scope and reports a scope annotation, matching the class's @Singleton marker.
 */
package com.velronor.merchant.shared.utils;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class NumberFormatterImpl$$Factory implements Factory<NumberFormatterImpl> {

  @Override
  public NumberFormatterImpl createInstance(Scope scope) {
    return new NumberFormatterImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
