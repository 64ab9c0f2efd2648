/*
 * Assigns the six dependencies of RestApiFactoryProvider from the scope the factory passes in, one
 * getInstance lookup per field.
 */
package com.velronor.merchant.shared.inject.toothpick;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RestApiFactoryProvider$$MemberInjector implements MemberInjector<RestApiFactoryProvider> {
public void inject(RestApiFactoryProvider target, Scope scope) {
// get() reads these fields only after inject returns, so their order here does not matter, but all
// six must be set first, or get() dereferences a null field.
target.userAgent = scope.getInstance(com.velronor.merchant.backend.transport.utils.UserAgent.class);
target.persistance = scope.getInstance(com.velronor.merchant.shared.utils.Persistance.class);
target.app = scope.getInstance(com.velronor.merchant.settings.AppConfiguration.class);
target.configuration = scope.getInstance(com.velronor.merchant.settings.ServerConfiguration.class);
target.merchantConfiguration = scope.getInstance(com.velronor.merchant.settings.MerchantConfiguration.class);
target.countryConfiguration = scope.getInstance(com.velronor.merchant.settings.CountryConfiguration.class);
}

}
