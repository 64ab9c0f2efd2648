/*
 * Builds a GoogleCloudMessagingHandler from the requesting scope, pulling its five constructor
 * dependencies one by one. getTargetScope returns the scope unchanged, so the dependencies resolve
 * from wherever the handler is requested. Neither flag marks the handler as scoped or as a
 * singleton.
 */
package com.velronor.merchant.sync.push;

import com.velronor.merchant.auth.Login;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.tracking.PushNotificationTracker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class GoogleCloudMessagingHandler$$Factory implements Factory<GoogleCloudMessagingHandler> {
  public GoogleCloudMessagingHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Login param1 = (Login)targetScope.getInstance(Login.class);
    MepunoManager param2 = (MepunoManager)targetScope.getInstance(MepunoManager.class);
    DisplayOptions param3 = (DisplayOptions)targetScope.getInstance(DisplayOptions.class);
    PushNotificationTracker param4 = (PushNotificationTracker)targetScope.getInstance(PushNotificationTracker.class);
    NotificationHandlerFactory param5 = (NotificationHandlerFactory)targetScope.getInstance(NotificationHandlerFactory.class);
    // Arguments follow the constructor's parameter order, with Login first, which differs from the
    // order of the handler's field declarations.
    return new GoogleCloudMessagingHandler(param1, param2, param3, param4, param5);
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
