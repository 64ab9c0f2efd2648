/*
 * Toothpick factory for RestrictedProfileSettings that resolves Resources from the given scope and
 * passes it to the constructor. No scope or singleton flag is set, so each call returns a new
 * instance.
 */
package com.velronor.merchant.auth;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class RestrictedProfileSettings$$Factory implements Factory<RestrictedProfileSettings> {
  @SuppressWarnings({"unchecked" })
  @Override
  public RestrictedProfileSettings createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Resources param1 = targetScope.getInstance(Resources.class);
    return new RestrictedProfileSettings(param1);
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
