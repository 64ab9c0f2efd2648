/*
 * Builds Retrofit2BackendProvider with its no-arg constructor and injects it through
 * Retrofit2BackendProvider$$MemberInjector, which covers both inherited and own fields. Its scope
 * annotation sends resolution to the root scope, not the scope that asked.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Retrofit2BackendProvider$$Factory implements Factory<Retrofit2BackendProvider> {
public Retrofit2BackendProvider createInstance(Scope scope) {
Scope targetScope = getTargetScope(scope);
Retrofit2BackendProvider retrofit2BackendProvider = new Retrofit2BackendProvider();
memberInjector.inject(retrofit2BackendProvider, targetScope);
return retrofit2BackendProvider;
}

public Scope getTargetScope(Scope scope) {
return scope.getRootScope();
}

public boolean hasProvidesSingletonInScopeAnnotation() {
return false;
}

public boolean hasScopeAnnotation() {
return true;
}

private MemberInjector<Retrofit2BackendProvider> memberInjector = new Retrofit2BackendProvider$$MemberInjector();
}
