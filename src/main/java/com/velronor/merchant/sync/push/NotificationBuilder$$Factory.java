/*
 * Builds a NotificationBuilder from the requesting scope with its Context and NotificationService.
 * The factory sits in the same package, which lets it call the package-private constructor.
 */
package com.velronor.merchant.sync.push;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class NotificationBuilder$$Factory implements Factory<NotificationBuilder> {
  public NotificationBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = (Context)targetScope.getInstance(Context.class);
    NotificationService param2 = (NotificationService)targetScope.getInstance(NotificationService.class);
    return new NotificationBuilder(param1, param2);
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
