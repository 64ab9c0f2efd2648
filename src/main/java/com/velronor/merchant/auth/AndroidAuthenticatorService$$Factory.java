/*
 * Toothpick factory that constructs AndroidAuthenticatorService with its no-argument constructor,
 * then fills its authenticator field through the member injector using the scope passed in. Each
 * call yields a new service object.
 */
package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AndroidAuthenticatorService$$Factory implements Factory<AndroidAuthenticatorService> {
  private MemberInjector<com.velronor.merchant.auth.AndroidAuthenticatorService> memberInjector = new com.velronor.merchant.auth.AndroidAuthenticatorService$$MemberInjector();

  public AndroidAuthenticatorService createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.velronor.merchant.auth.AndroidAuthenticatorService target = new com.velronor.merchant.auth.AndroidAuthenticatorService();
    // Injection must follow construction because the field is set on an existing object.
    memberInjector.inject(target, scope);
    return target;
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
