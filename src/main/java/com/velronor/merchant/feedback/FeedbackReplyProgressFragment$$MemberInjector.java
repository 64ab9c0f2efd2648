/*
 * Fills the progress fragment's fields in two steps. The InjectedEventBusFragment injector first
 * sets the inherited fields, then the controller is looked up from the same scope.
 */
package com.velronor.merchant.feedback;

import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedbackReplyProgressFragment$$MemberInjector
    implements MemberInjector<FeedbackReplyProgressFragment> {
  private MemberInjector superMemberInjector = new InjectedEventBusFragment$$MemberInjector();

  @Override
  public void inject(FeedbackReplyProgressFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.controller = scope.getInstance(FeedbackController.class);
  }
}
