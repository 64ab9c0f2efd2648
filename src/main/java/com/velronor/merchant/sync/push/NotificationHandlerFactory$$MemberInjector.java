/*
 * Fills NotificationHandlerFactory's non-final mlsGenericMessageHandler field from the given
 * scope; the field is package-private, so this injector in the same package can assign it.
 */
package com.velronor.merchant.sync.push;

import com.velronor.merchant.mlsnotifications.GenericMessageHandler;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class NotificationHandlerFactory$$MemberInjector implements MemberInjector<NotificationHandlerFactory> {
  @Override public void inject(NotificationHandlerFactory target, Scope scope) {
    target.mlsGenericMessageHandler = (GenericMessageHandler) scope.getInstance(GenericMessageHandler.class);
  }
}
