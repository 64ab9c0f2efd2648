/*
 * Supplies FragmentTransactionsUtil instances to Toothpick through the no-argument constructor,
 * needing nothing from the scope; the target scope is the one passed in, and no scope is declared.
 */
package com.velronor.merchant.shared.utils;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class FragmentTransactionsUtil$$Factory implements Factory<FragmentTransactionsUtil> {

  @Override
  public FragmentTransactionsUtil createInstance(Scope scope) {
    return new FragmentTransactionsUtil();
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
