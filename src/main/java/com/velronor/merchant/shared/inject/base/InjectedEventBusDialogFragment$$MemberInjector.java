/*
 * Fills the fragment's public eventbus field with the EventBus the given scope resolves. The
 * factory calls this right after construction.
 */
package com.velronor.merchant.shared.inject.base;

import de.greenrobot.event.EventBus;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedEventBusDialogFragment$$MemberInjector implements MemberInjector<InjectedEventBusDialogFragment> {
  @Override public void inject(InjectedEventBusDialogFragment target, Scope scope) {
    target.eventbus = scope.getInstance(EventBus.class);
  }
}
