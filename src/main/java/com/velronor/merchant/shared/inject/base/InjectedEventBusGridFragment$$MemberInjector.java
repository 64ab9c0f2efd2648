/*
 * Toothpick member injector that sets a grid fragment's eventbus field to the scope's EventBus
 * instance; it calls no parent injector.
 */
package com.velronor.merchant.shared.inject.base;

import de.greenrobot.event.EventBus;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedEventBusGridFragment$$MemberInjector implements MemberInjector<InjectedEventBusGridFragment> {
  @Override public void inject(InjectedEventBusGridFragment target, Scope scope) {
    target.eventbus = scope.getInstance(EventBus.class);
  }
}
