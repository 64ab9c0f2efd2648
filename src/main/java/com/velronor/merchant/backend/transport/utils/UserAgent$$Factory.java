/*
 * Toothpick factory that builds a UserAgent from the UiFlavors and DeviceInfo instances found in
 * the scope it is given. It reports no scope annotations, and getTargetScope returns the passed
 * scope itself rather than its root. Each createInstance call constructs a new UserAgent.
 */
package com.velronor.merchant.backend.transport.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class UserAgent$$Factory implements Factory<UserAgent> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public UserAgent createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new UserAgent((com.velronor.merchant.shared.UiFlavors) targetScope.getInstance(com.velronor.merchant.shared.UiFlavors.class)
        , (com.velronor.merchant.shared.utils.DeviceInfo) targetScope.getInstance(com.velronor.merchant.shared.utils.DeviceInfo.class)
    );
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
