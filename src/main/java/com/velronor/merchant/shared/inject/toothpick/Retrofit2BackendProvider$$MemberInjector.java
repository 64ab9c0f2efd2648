/*
 * Injects Retrofit2BackendProvider in two steps: the AbstractBackendProvider injector fills the
 * inherited fields, then featureFlagProvider is set from the same scope.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Retrofit2BackendProvider$$MemberInjector implements MemberInjector<Retrofit2BackendProvider> {
private MemberInjector superMemberInjector = new AbstractBackendProvider$$MemberInjector();

public void inject(Retrofit2BackendProvider target, Scope scope) {
this.superMemberInjector.inject(target, scope);
target.featureFlagProvider = scope.getInstance(com.velronor.merchant.shared.features.FeatureFlagProvider.class);
}

}
