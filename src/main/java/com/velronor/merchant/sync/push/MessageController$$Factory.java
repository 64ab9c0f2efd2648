/*
 * Builds a MessageController from the requesting scope with its Context and NotificationBuilder.
 * The Context-taking constructor is used, so the system NotificationManager is fetched from that
 * Context at creation.
 */
package com.velronor.merchant.sync.push;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class MessageController$$Factory implements Factory<MessageController> {
  public MessageController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = (Context)targetScope.getInstance(Context.class);
    NotificationBuilder param2 = (NotificationBuilder)targetScope.getInstance(NotificationBuilder.class);
    return new MessageController(param1, param2);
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
