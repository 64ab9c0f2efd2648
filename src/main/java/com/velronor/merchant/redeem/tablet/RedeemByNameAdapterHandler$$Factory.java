/*
 * Builds a RedeemByNameAdapterHandler for the Toothpick injector by looking up its five
 * constructor arguments in the given scope and passing them in constructor order. The scope is
 * used unchanged, and both annotation flags report false, so the handler is tied to no particular
 * scope and is not requested as a singleton.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.redeem.by_name.CustomerNamesDuplicationFinder;
import com.velronor.merchant.redeem.by_name.ParallelizedNameQueries;
import com.velronor.merchant.shared.tasks.TaskExecutor;
import com.velronor.merchant.shared.utils.Dispatcher;

import de.greenrobot.event.EventBus;

import toothpick.Factory;
import toothpick.Scope;

public final class RedeemByNameAdapterHandler$$Factory implements Factory<RedeemByNameAdapterHandler> {
  @Override
  public RedeemByNameAdapterHandler createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below runs against the caller's scope.
    Scope targetScope = getTargetScope(scope);
    EventBus eventBus = targetScope.getInstance(EventBus.class);
    Dispatcher dispatcher = targetScope.getInstance(Dispatcher.class);
    CustomerNamesDuplicationFinder duplicationFinder = targetScope.getInstance(CustomerNamesDuplicationFinder.class);
    ParallelizedNameQueries queries = targetScope.getInstance(ParallelizedNameQueries.class);
    TaskExecutor taskExecutor = targetScope.getInstance(TaskExecutor.class);
    return new RedeemByNameAdapterHandler(eventBus, dispatcher, duplicationFinder, queries, taskExecutor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
