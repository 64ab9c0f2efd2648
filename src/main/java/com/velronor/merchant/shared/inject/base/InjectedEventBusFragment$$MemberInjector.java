/*
 * Toothpick member injector that sets a fragment's eventbus field to the scope's EventBus
 * instance; it calls no parent injector.
 */
package com.velronor.merchant.shared.inject.base;

import de.greenrobot.event.EventBus;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedEventBusFragment$$MemberInjector implements MemberInjector<InjectedEventBusFragment> {
  @Override public void inject(InjectedEventBusFragment target, Scope scope) {
    target.eventbus = scope.getInstance(EventBus.class);
  }
}
