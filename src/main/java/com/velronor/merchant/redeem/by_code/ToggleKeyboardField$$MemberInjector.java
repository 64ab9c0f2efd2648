/*
 * Fills the field's SharedPreferences and SoftKeyboard members from the given Toothpick scope. The
 * phone subclass's injector runs this one first so its inherited members get set too.
 */
package com.velronor.merchant.redeem.by_code;

import android.content.SharedPreferences;

import com.velronor.merchant.shared.utils.SoftKeyboard;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ToggleKeyboardField$$MemberInjector implements MemberInjector<ToggleKeyboardField> {

  @Override public void inject(ToggleKeyboardField target, Scope scope) {
    target.preferences = scope.getInstance(SharedPreferences.class);
    target.keyboard = scope.getInstance(SoftKeyboard.class);
  }

}
