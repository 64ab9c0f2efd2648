/*
 * Sets the fragment's server configuration and time provider from a Toothpick scope; unlike the
 * other injectors here it does not chain to a parent injector.
 */
package com.velronor.merchant.redeem.phone;

import com.velronor.merchant.settings.ServerConfiguration;
import com.velronor.merchant.shared.utils.TimeProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionStatusNavFragment$$MemberInjector implements MemberInjector<RedemptionStatusNavFragment> {
  @Override public void inject(RedemptionStatusNavFragment target, Scope scope) {
    target.configuration = scope.getInstance(ServerConfiguration.class);
    target.timeProvider = scope.getInstance(TimeProvider.class);
  }
}
