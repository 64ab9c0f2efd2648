/*
 * Toothpick factory for RestrictedProfileReceiver, which has a no-argument constructor. The
 * receiver is created first, and then RestrictedProfileReceiver$$MemberInjector fills its fields
 * from the target scope. The given scope is used unchanged and no singleton or scope flag applies,
 * so each call makes a new receiver.
 */
package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class RestrictedProfileReceiver$$Factory implements Factory<RestrictedProfileReceiver> {
  private MemberInjector<RestrictedProfileReceiver> memberInjector = new RestrictedProfileReceiver$$MemberInjector();

  @SuppressWarnings({"unchecked" })
  @Override
  public RestrictedProfileReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RestrictedProfileReceiver restrictedProfileReceiver = new RestrictedProfileReceiver();
    memberInjector.inject(restrictedProfileReceiver, targetScope);
    return restrictedProfileReceiver;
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
