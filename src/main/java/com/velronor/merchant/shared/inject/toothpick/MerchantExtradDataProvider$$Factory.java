/*
 * Builds MerchantExtradDataProvider by calling its no-arg constructor, then filling its four
 * fields through the member injector. Because the class carries a scope annotation, getTargetScope
 * redirects every lookup to the root scope, whatever scope asked for the instance.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MerchantExtradDataProvider$$Factory implements Factory<MerchantExtradDataProvider> {
public MerchantExtradDataProvider createInstance(Scope scope) {
Scope targetScope = getTargetScope(scope);
MerchantExtradDataProvider merchantExtradDataProvider = new MerchantExtradDataProvider();
memberInjector.inject(merchantExtradDataProvider, targetScope);
return merchantExtradDataProvider;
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

private MemberInjector<MerchantExtradDataProvider> memberInjector = new MerchantExtradDataProvider$$MemberInjector();
}
