/*
 * Builds a ValidationStatusFragment for Toothpick: the no-argument constructor creates it, and
 * ValidationStatusFragment$$MemberInjector fills its fields in the given scope before it is
 * returned. Both annotation flags are false, so the factory ties the instance to no scope and no
 * singleton.
 */
package com.velronor.merchant.redeem.phone;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValidationStatusFragment$$Factory implements Factory<ValidationStatusFragment> {
  private MemberInjector<ValidationStatusFragment> memberInjector = new ValidationStatusFragment$$MemberInjector();

  @Override public ValidationStatusFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ValidationStatusFragment validationStatusFragment = new ValidationStatusFragment();
    memberInjector.inject(validationStatusFragment, targetScope);
    return validationStatusFragment;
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
