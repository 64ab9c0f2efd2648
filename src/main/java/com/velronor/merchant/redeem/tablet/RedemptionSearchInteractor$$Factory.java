/*
 * Builds RedemptionSearchInteractor for Toothpick: createInstance looks up a
 * FragmentTransactionsUtil and an RbNTracker in the scope and passes them to the constructor in
 * that order.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class RedemptionSearchInteractor$$Factory implements Factory<RedemptionSearchInteractor> {

  @Override
  @SuppressWarnings("ConstantConditions")
  public RedemptionSearchInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups go to the scope returned by getTargetScope, which here is the caller's own
    // scope.
    RedemptionSearchInteractor $redemptionSearchInteractor = new RedemptionSearchInteractor(
      (FragmentTransactionsUtil) targetScope.getInstance(com.velronor.merchant.shared.utils.FragmentTransactionsUtil.class)
      , (RbNTracker) targetScope.getInstance(com.velronor.merchant.shared.tracking.RbNTracker.class)
    );
    return $redemptionSearchInteractor;
  }

  /**
   * With both flags false and no scope change, the interactor is neither tied to one scope nor
   * kept as a singleton in it.
   */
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
