/*
 * Builds a ValidationInteractor for Toothpick by fetching a FragmentTransactionsUtil from the same
 * scope and passing it to the constructor. Both annotation flags are false, so the factory binds
 * to no particular scope and marks no singleton.
 */
package com.velronor.merchant.redeem.phone;

import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class ValidationInteractor$$Factory implements Factory<ValidationInteractor> {
  @Override public ValidationInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FragmentTransactionsUtil transactionsUtil = targetScope.getInstance(FragmentTransactionsUtil.class);
    return new ValidationInteractor(transactionsUtil);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
