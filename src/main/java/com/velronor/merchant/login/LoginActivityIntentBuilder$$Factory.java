/*
 * Toothpick factory that builds a LoginActivityIntentBuilder with its no-argument constructor and
 * attaches it to the root scope. Because the class reports a scope annotation, the instance
 * belongs to that root scope.
 */
package com.velronor.merchant.login;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link com.velronor.merchant.login.LoginActivityIntentBuilder}. */
public final class LoginActivityIntentBuilder$$Factory implements Factory<LoginActivityIntentBuilder> {
  @Override
  public LoginActivityIntentBuilder createInstance(Scope scope) {
    return new LoginActivityIntentBuilder();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The root scope matches the @Singleton on LoginActivityIntentBuilder, so the binding does not
    // depend on the scope asked.
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
