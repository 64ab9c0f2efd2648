/*
 * Gives Toothpick a DealCapIncreaseResultActivity: createInstance builds one with the no-argument
 * constructor and passes it to the member injector, which fills its fields from the scope it was
 * given, unchanged.
 */
package com.velronor.merchant.campaigns.dealcap;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealCapIncreaseResultActivity$$Factory implements Factory<DealCapIncreaseResultActivity> {

  private MemberInjector<DealCapIncreaseResultActivity> memberInjector = new DealCapIncreaseResultActivity$$MemberInjector();

  @Override
  public DealCapIncreaseResultActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DealCapIncreaseResultActivity target = new DealCapIncreaseResultActivity();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so the activity is neither tied to an annotated scope nor kept as a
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
