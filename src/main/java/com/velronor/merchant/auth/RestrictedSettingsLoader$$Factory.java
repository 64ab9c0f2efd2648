/*
 * Toothpick factory for RestrictedSettingsLoader that resolves a Context from the given scope and
 * hands it to the constructor. No scoping applies, so each call builds a new loader.
 */
package com.velronor.merchant.auth;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class RestrictedSettingsLoader$$Factory implements Factory<RestrictedSettingsLoader> {
  @SuppressWarnings({"unchecked" })
  @Override
  public RestrictedSettingsLoader createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = targetScope.getInstance(Context.class);
    return new RestrictedSettingsLoader(param1);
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
