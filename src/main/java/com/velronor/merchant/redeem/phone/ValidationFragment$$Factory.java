/*
 * Builds a ValidationFragment for Toothpick: createInstance calls the no-argument constructor,
 * then passes the new fragment to ValidationFragment$$MemberInjector in the same scope, so every
 * dependency field is set before the instance is returned.
 */
package com.velronor.merchant.redeem.phone;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValidationFragment$$Factory implements Factory<ValidationFragment> {
  private MemberInjector<ValidationFragment> memberInjector = new ValidationFragment$$MemberInjector();

  @Override public ValidationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ValidationFragment validationFragment = new ValidationFragment();
    memberInjector.inject(validationFragment, targetScope);
    return validationFragment;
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
