package com.velronor.merchant.settings.debug;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds the activity and injects its members from the scope passed in, unchanged; a new instance
 * on every call.
 */
public final class DebugSettingsActivity$$Factory implements Factory<DebugSettingsActivity> {

  private MemberInjector<DebugSettingsActivity> memberInjector = new DebugSettingsActivity$$MemberInjector();

  @Override
  public DebugSettingsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DebugSettingsActivity target = new DebugSettingsActivity();
    memberInjector.inject(target, targetScope);
    return target;
  }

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
