/*
 * Toothpick factory for AndroidAuthenticator. It resolves six dependencies from the given scope:
 * context, backend factory, account store, intent builder, event bus and login intent builder. It
 * passes them to the constructor and returns a new authenticator on each call, since no scope
 * annotation is declared.
 */
package com.velronor.merchant.auth;

import com.velronor.merchant.login.LoginActivityIntentBuilder;

import de.greenrobot.event.EventBus;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidAuthenticator$$Factory implements Factory<AndroidAuthenticator> {
  public AndroidAuthenticator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    android.content.Context context = (android.content.Context) scope.getInstance(android.content.Context.class);
    com.velronor.merchant.backend.BackendFactory backend = (com.velronor.merchant.backend.BackendFactory) scope.getInstance(com.velronor.merchant.backend.BackendFactory.class);
    com.velronor.merchant.auth.AndroidAccounts accounts = (com.velronor.merchant.auth.AndroidAccounts) scope.getInstance(com.velronor.merchant.auth.AndroidAccounts.class);
    com.velronor.merchant.auth.AndroidAccountIntents intentBuilder = (com.velronor.merchant.auth.AndroidAccountIntents) scope.getInstance(com.velronor.merchant.auth.AndroidAccountIntents.class);
    EventBus eventBus = (EventBus) scope.getInstance(EventBus.class);
    LoginActivityIntentBuilder loginActivityIntentBuilder = (LoginActivityIntentBuilder) scope.getInstance(LoginActivityIntentBuilder.class);

    // Argument order must match the constructor, which takes accounts before intentBuilder.
    return new AndroidAuthenticator(context, backend, accounts, intentBuilder, eventBus, loginActivityIntentBuilder);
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
