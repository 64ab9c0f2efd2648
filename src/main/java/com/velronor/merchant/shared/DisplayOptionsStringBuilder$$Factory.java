/*
 * Builds a DisplayOptionsStringBuilder by resolving ProfileRestrictions and DisplayOptions from
 * the requesting scope; since no scope annotation is reported, each request yields a new builder.
 */
package com.velronor.merchant.shared;

import com.velronor.merchant.auth.ProfileRestrictions;

import toothpick.Factory;
import toothpick.Scope;

public final class DisplayOptionsStringBuilder$$Factory implements Factory<DisplayOptionsStringBuilder> {
  @Override public DisplayOptionsStringBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileRestrictions restrictions = targetScope.getInstance(ProfileRestrictions.class);
    DisplayOptions options = targetScope.getInstance(DisplayOptions.class);
    return new DisplayOptionsStringBuilder(restrictions, options);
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
