/*
 * Injects a DebugSettingsActivity by passing it and the scope unchanged to the injector for
 * InjectedActivity, which fills the inherited fields.
 */
package com.velronor.merchant.settings.debug;

import com.velronor.merchant.shared.inject.base.InjectedActivity$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugSettingsActivity$$MemberInjector implements MemberInjector<DebugSettingsActivity> {

  private MemberInjector superMemberInjector = new InjectedActivity$$MemberInjector();

  @Override
  public void inject(DebugSettingsActivity target, Scope scope) {
    // Only the base class has injected members.
    this.superMemberInjector.inject(target, scope);
  }
}
