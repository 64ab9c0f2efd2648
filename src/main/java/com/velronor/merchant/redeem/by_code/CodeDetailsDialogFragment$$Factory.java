/*
 * Builds a CodeDetailsDialogFragment for Toothpick. createInstance constructs the fragment with
 * its no-argument constructor and then lets the member injector fill its @Inject fields from the
 * scope, which getTargetScope passes through unchanged.
 */
package com.velronor.merchant.redeem.by_code;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CodeDetailsDialogFragment$$Factory implements Factory<CodeDetailsDialogFragment> {

  private MemberInjector<CodeDetailsDialogFragment> memberInjector = new CodeDetailsDialogFragment$$MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public CodeDetailsDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CodeDetailsDialogFragment codeDetailsDialogFragment = new CodeDetailsDialogFragment();
    memberInjector.inject(codeDetailsDialogFragment, targetScope);
    return codeDetailsDialogFragment;
  }

  /**
   * Both flags are false, so the fragment is bound to no scope and kept as no singleton; each
   * createInstance call builds a fresh fragment.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
