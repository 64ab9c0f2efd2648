/*
 * Builds AskPermissionDialogFragment instances for the Toothpick container. createInstance calls
 * the no-argument constructor and then passes the fragment to the member injector, which fills its
 * injected fields from the scope; getTargetScope returns that same scope unchanged. Both
 * annotation checks return false, so the fragment is neither scoped nor a singleton.
 */
package com.velronor.merchant.redeem.by_scan;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AskPermissionDialogFragment$$Factory implements Factory<AskPermissionDialogFragment> {
  private MemberInjector<AskPermissionDialogFragment> memberInjector = new AskPermissionDialogFragment$$MemberInjector();

  @Override public AskPermissionDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AskPermissionDialogFragment askPermissionDialogFragment = new AskPermissionDialogFragment();
    memberInjector.inject(askPermissionDialogFragment, targetScope);
    return askPermissionDialogFragment;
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
