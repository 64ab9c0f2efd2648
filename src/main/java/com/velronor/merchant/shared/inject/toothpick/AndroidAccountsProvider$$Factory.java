package com.velronor.merchant.shared.inject.toothpick;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * This code is generated using toothpick compiler
 * Please do not change it
 */
public final class AndroidAccountsProvider$$Factory implements Factory<AndroidAccountsProvider> {

  private MemberInjector<AndroidAccountsProvider> memberInjector =
      new AndroidAccountsProvider$$MemberInjector();

  @Override public AndroidAccountsProvider createInstance(Scope scope) {
    // @Singleton sends resolution to the root scope, whichever scope asked.
    Scope targetScope = getTargetScope(scope);
    AndroidAccountsProvider androidAccountsProvider = new AndroidAccountsProvider();
    // Fields are filled after construction because the provider only uses field injection.
    memberInjector.inject(androidAccountsProvider, targetScope);
    return androidAccountsProvider;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    // Only the provider class is @Singleton; the instances it provides are not.
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

}
