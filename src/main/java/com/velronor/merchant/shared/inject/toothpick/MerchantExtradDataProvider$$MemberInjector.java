/*
 * Fills the four package-private fields of MerchantExtradDataProvider with one getInstance lookup
 * each, using the scope the factory passes in, which is the root scope; until this runs the fields
 * are null, so get() needs an instance built through the factory.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MerchantExtradDataProvider$$MemberInjector implements MemberInjector<MerchantExtradDataProvider> {
public void inject(MerchantExtradDataProvider target, Scope scope) {
target.androidAccounts = scope.getInstance(com.velronor.merchant.auth.AndroidAccounts.class);
target.restrictions = scope.getInstance(com.velronor.merchant.auth.ProfileRestrictions.class);
target.loader = scope.getInstance(com.velronor.merchant.auth.RestrictedSettingsLoader.class);
target.settings = scope.getInstance(com.velronor.merchant.auth.RestrictedProfileSettings.class);
}

}
