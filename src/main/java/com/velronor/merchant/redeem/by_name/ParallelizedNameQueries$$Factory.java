/*
 * Toothpick Factory that makes a new ParallelizedNameQueries for each request. It fetches a
 * RedeemByNameController, an RbNTracker and Resources from the given scope and passes them to the
 * constructor that sets up the 10-entry cache and the threshold. The controller subclass returned
 * depends on the scope's bindings.
 */
package com.velronor.merchant.redeem.by_name;

import android.content.res.Resources;

import com.velronor.merchant.shared.tracking.RbNTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class ParallelizedNameQueries$$Factory implements Factory<ParallelizedNameQueries> {

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public ParallelizedNameQueries createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RedeemByNameController redeemByNameController;
    RbNTracker rbNTracker;
    Resources resources;
    redeemByNameController = targetScope.getInstance(RedeemByNameController.class);
    rbNTracker = targetScope.getInstance(RbNTracker.class);
    resources = targetScope.getInstance(Resources.class);
    return new ParallelizedNameQueries(redeemByNameController, rbNTracker, resources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
