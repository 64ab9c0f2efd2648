/*
 * Toothpick factory for ProfileRestrictions that resolves Alerts and then Context from the given
 * scope and passes both to the constructor. The scope and singleton flags are false, so the given
 * scope is used as it is and every call creates a new object.
 */
package com.velronor.merchant.auth;

import android.content.Context;

import com.velronor.merchant.shared.ui.Alerts;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class ProfileRestrictions$$Factory implements Factory<ProfileRestrictions> {
  @SuppressWarnings({"unchecked" })
  @Override
  public ProfileRestrictions createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Alerts param1 = targetScope.getInstance(Alerts.class);
    Context param2 = targetScope.getInstance(Context.class);
    return new ProfileRestrictions(param1, param2);
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
