/*
 * Injects the phone field by running the base field's injector for preferences and keyboard, then
 * setting DisplayOptions. Without the first call the inherited members would stay null.
 */
package com.velronor.merchant.redeem.by_code;

import com.velronor.merchant.shared.DisplayOptions;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ToggleKeyboardFieldPhone$$MemberInjector implements MemberInjector<ToggleKeyboardFieldPhone> {
  private MemberInjector superMemberInjector = new ToggleKeyboardField$$MemberInjector();

  @Override public void inject(ToggleKeyboardFieldPhone target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.displayOptions = scope.getInstance(DisplayOptions.class);
  }

}
