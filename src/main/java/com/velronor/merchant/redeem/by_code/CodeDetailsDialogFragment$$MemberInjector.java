/*
 * Sets the fragment's eventBus field, its one @Inject member, from the EventBus instance that the
 * given Toothpick scope provides.
 */
package com.velronor.merchant.redeem.by_code;

import de.greenrobot.event.EventBus;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CodeDetailsDialogFragment$$MemberInjector implements MemberInjector<CodeDetailsDialogFragment> {

  @Override public void inject(CodeDetailsDialogFragment target, Scope scope) {
    target.eventBus = scope.getInstance(EventBus.class);
  }

}
