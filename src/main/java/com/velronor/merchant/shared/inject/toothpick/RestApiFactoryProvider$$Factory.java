/*
 * Creates RestApiFactoryProvider with its no-arg constructor and then sets its six fields via
 * RestApiFactoryProvider$$MemberInjector. Without a scope annotation the target scope is the
 * requesting scope, so configuration and persistence objects resolve from there instead of from
 * the root.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RestApiFactoryProvider$$Factory implements Factory<RestApiFactoryProvider> {
public RestApiFactoryProvider createInstance(Scope scope) {
Scope targetScope = getTargetScope(scope);
RestApiFactoryProvider restApiFactoryProvider = new RestApiFactoryProvider();
memberInjector.inject(restApiFactoryProvider, targetScope);
return restApiFactoryProvider;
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

private MemberInjector<RestApiFactoryProvider> memberInjector = new RestApiFactoryProvider$$MemberInjector();
}
