/*
 * Builds a DealCapInteractor for Toothpick by asking the given scope for a
 * FragmentTransactionsUtil and passing it to the constructor; with no scope annotation or
 * singleton flag, the scope passed in is used unchanged and createInstance makes a new interactor
 * on each call.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DealCapInteractor$$Factory implements Factory<com.velronor.merchant.campaigns.dealcap.DealCapInteractor> {
  @Override
  public com.velronor.merchant.campaigns.dealcap.DealCapInteractor createInstance(Scope scope) {
    FragmentTransactionsUtil fragmentTransactionsUtil = getTargetScope(scope).getInstance(FragmentTransactionsUtil.class);
    return new DealCapInteractor(fragmentTransactionsUtil);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
