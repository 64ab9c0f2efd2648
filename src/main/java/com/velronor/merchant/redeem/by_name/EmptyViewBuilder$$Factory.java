package com.velronor.merchant.redeem.by_name;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

public final class EmptyViewBuilder$$Factory implements Factory<EmptyViewBuilder> {

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public EmptyViewBuilder createInstance(Scope scope) {
    // Resources come from the same scope. Each request builds a new builder.
    Resources resources;
    resources = getTargetScope(scope).getInstance(Resources.class);
    return new EmptyViewBuilder(resources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
