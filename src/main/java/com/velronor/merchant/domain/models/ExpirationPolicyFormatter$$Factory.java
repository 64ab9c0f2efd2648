/*
 * Toothpick factory for ExpirationPolicyFormatter: createInstance asks the given scope for
 * Resources and passes them to the constructor, so each call builds a new formatter. Both
 * annotation checks return false, and the target scope is the scope passed in.
 */
package com.velronor.merchant.domain.models;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

public final class ExpirationPolicyFormatter$$Factory implements Factory<ExpirationPolicyFormatter> {
  public ExpirationPolicyFormatter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Resources param0 = targetScope.getInstance(Resources.class);
    return new ExpirationPolicyFormatter(param0);
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
