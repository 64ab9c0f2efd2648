/*
 * Gives Toothpick a DealCapIncreaseResultFragment: createInstance builds one with the no-argument
 * constructor, then has the member injector fill its fields from the scope it was given,
 * unchanged.
 */
package com.velronor.merchant.campaigns.dealcap;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealCapIncreaseResultFragment$$Factory implements Factory<DealCapIncreaseResultFragment> {

  private MemberInjector<DealCapIncreaseResultFragment> memberInjector = new DealCapIncreaseResultFragment$$MemberInjector();

  @Override
  public DealCapIncreaseResultFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DealCapIncreaseResultFragment target = new DealCapIncreaseResultFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so the fragment is neither tied to an annotated scope nor kept as a
    // singleton within it.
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
