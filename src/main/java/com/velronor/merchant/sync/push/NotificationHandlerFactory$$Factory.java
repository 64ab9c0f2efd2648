/*
 * Builds a NotificationHandlerFactory in two steps: constructor injection of Context,
 * MessageController, NotificationMessageBuilder and BackendFactory from the requesting scope, then
 * member injection of its mlsGenericMessageHandler field. The member injector is created once per
 * factory object and reused. The field is set only after the constructor returns, so the
 * constructor cannot use it.
 */
package com.velronor.merchant.sync.push;

import android.content.Context;

import com.velronor.merchant.backend.BackendFactory;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class NotificationHandlerFactory$$Factory implements Factory<NotificationHandlerFactory> {
  private MemberInjector<NotificationHandlerFactory> memberInjector = new NotificationHandlerFactory$$MemberInjector();

  public NotificationHandlerFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = (Context)targetScope.getInstance(Context.class);
    MessageController param2 = (MessageController)targetScope.getInstance(MessageController.class);
    NotificationMessageBuilder param3 = (NotificationMessageBuilder)targetScope.getInstance(NotificationMessageBuilder.class);
    BackendFactory param4 = (BackendFactory)targetScope.getInstance(BackendFactory.class);
    NotificationHandlerFactory notificationHandlerFactory = new NotificationHandlerFactory(param1, param2, param3, param4);
    // Member injection uses the same target scope, so GenericMessageHandler must resolve there
    // too.
    memberInjector.inject(notificationHandlerFactory, targetScope);
    return notificationHandlerFactory;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
