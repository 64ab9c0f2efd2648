/*
 * Toothpick factory for AndroidAccountIntents. The class needs no dependencies, so createInstance
 * calls its no-argument constructor, ignores the scope and returns a fresh object on each call.
 */
package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidAccountIntents$$Factory implements Factory<AndroidAccountIntents> {
  public AndroidAccountIntents createInstance(Scope scope) {
    AndroidAccountIntents target = new com.velronor.merchant.auth.AndroidAccountIntents();
    return target;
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
