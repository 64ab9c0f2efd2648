/*
 * Builds PlanarYUVLuminanceSourceFactoryProvider by constructor injection, fetching DisplayUtil
 * first and passing it in. With no scope annotation the target scope is the requesting scope
 * itself, so DisplayUtil resolves there and in its parents rather than starting at the root.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class PlanarYUVLuminanceSourceFactoryProvider$$Factory implements Factory<PlanarYUVLuminanceSourceFactoryProvider> {
public PlanarYUVLuminanceSourceFactoryProvider createInstance(Scope scope) {
Scope targetScope = getTargetScope(scope);
com.velronor.merchant.shared.utils.DisplayUtil displayUtil = targetScope.getInstance(com.velronor.merchant.shared.utils.DisplayUtil.class);
return new PlanarYUVLuminanceSourceFactoryProvider(displayUtil);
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
