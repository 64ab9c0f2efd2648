/*
 * Builds VariationsImpl for Toothpick. It resolves the Persistance and UserAnalyticsTracker from
 * the root scope and passes them to the constructor. Because of the scope annotation, the instance
 * belongs to the root scope, not to whatever scope asked for it.
 */
package com.velronor.merchant.experiments;

import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;

import toothpick.Factory;
import toothpick.Scope;

public final class VariationsImpl$$Factory implements Factory<VariationsImpl> {

  @Override
  @SuppressWarnings("unchecked")
  public VariationsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Persistance persistance = targetScope.getInstance(com.velronor.merchant.shared.utils.Persistance.class);
    UserAnalyticsTracker tracker = targetScope.getInstance(com.velronor.merchant.shared.tracking.UserAnalyticsTracker.class);
    VariationsImpl variationsImpl = new VariationsImpl(persistance, tracker);
    return variationsImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Redirecting to the root scope keeps one instance shared across the app's child scopes.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
