/*
 * Builds Retrofit2DealBackendProvider and injects it, resolving dependencies in the root scope as
 * its scope annotation requires.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Retrofit2DealBackendProvider$$Factory implements Factory<Retrofit2DealBackendProvider> {
public Retrofit2DealBackendProvider createInstance(Scope scope) {
Scope targetScope = getTargetScope(scope);
Retrofit2DealBackendProvider retrofit2DealBackendProvider = new Retrofit2DealBackendProvider();
memberInjector.inject(retrofit2DealBackendProvider, targetScope);
return retrofit2DealBackendProvider;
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

/**
 * The AbstractBackendProvider injector is used directly because Retrofit2DealBackendProvider
 * declares no injected fields of its own, so filling the inherited fields completes the object; a
 * field added to the subclass would not be set by this injector.
 */
private MemberInjector<AbstractBackendProvider<?>> memberInjector = new AbstractBackendProvider$$MemberInjector();
}
