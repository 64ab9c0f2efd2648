package com.velronor.merchant.campaigns.dealcap;

import toothpick.Factory;
import toothpick.Scope;

public final class DealCapController$$Factory implements Factory<DealCapController> {
  public boolean hasScopeAnnotation() {
    // Paired with getTargetScope, dependencies always come from the root scope, whatever scope
    // asks.
    return true;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public DealCapController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new DealCapController((com.velronor.merchant.backend.BackendFactory) targetScope.getInstance(com.velronor.merchant.backend.BackendFactory.class)
        , (com.velronor.merchant.shared.tasks.TaskExecutor) targetScope.getInstance(com.velronor.merchant.shared.tasks.TaskExecutor.class)
    );
  }

  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
