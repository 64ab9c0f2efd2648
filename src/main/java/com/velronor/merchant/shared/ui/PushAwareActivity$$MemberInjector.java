/*
 * Fills the injected fields of a PushAwareActivity from a Toothpick scope. It first runs the
 * superclass injector, then sets the message controller and the ground controller.
 */
package com.velronor.merchant.shared.ui;

import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity$$MemberInjector;
import com.velronor.merchant.sync.groundcontrol.GroundController;
import com.velronor.merchant.sync.push.MessageController;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Supports injecting the fields annotated with {@link javax.inject.Inject @Inject}. */
public final class PushAwareActivity$$MemberInjector implements MemberInjector<PushAwareActivity> {
  /**
   * Created when this injector is created and used for every inject call, so inherited fields are
   * always filled before this class's fields.
   */
  private MemberInjector superMemberInjector = new InjectedEventBusActivity$$MemberInjector();

  @Override
  public void inject(PushAwareActivity target, Scope scope) {
    // Running the superclass injector first means all inherited dependencies are set before this
    // class's fields.
    superMemberInjector.inject(target, scope);
    // Both controllers come from the scope that was passed in, so the activity gets whatever that
    // scope has bound.
    target.messages = (MessageController)scope.getInstance(MessageController.class);
    target.groundController = (GroundController)scope.getInstance(GroundController.class);
  }
}
