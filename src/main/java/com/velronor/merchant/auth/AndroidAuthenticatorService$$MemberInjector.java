/*
 * Sets the service's package-private authenticator field to an AndroidAuthenticator obtained from
 * the given scope.
 */
package com.velronor.merchant.auth;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AndroidAuthenticatorService$$MemberInjector implements MemberInjector<AndroidAuthenticatorService> {
  public void inject(AndroidAuthenticatorService target, Scope scope) {
    target.authenticator = scope.getInstance(com.velronor.merchant.auth.AndroidAuthenticator.class);
  }
}
