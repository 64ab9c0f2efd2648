/*
 * Injects a DetailedDataActivity by first running the MustBeLoggedInActivityWithEventBus member
 * injector on it. It then sets the messages field to the MessageController from the same scope, so
 * parent fields are filled before this subclass field.
 */
package com.velronor.merchant.dashboard;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({ "rawtypes", "unchecked", "WeakerAccess" })
public final class DetailedDataActivity$$MemberInjector implements MemberInjector<DetailedDataActivity> {

  private MemberInjector superMemberInjector = new com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus$$MemberInjector();

  @Override
  public void inject(DetailedDataActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.messages = (com.velronor.merchant.sync.push.MessageController) scope.getInstance(com.velronor.merchant.sync.push.MessageController.class);
  }

}
