package com.velronor.merchant.settings;

import android.content.res.Resources;

import com.velronor.merchant.shared.utils.Persistance;

import toothpick.Factory;
import toothpick.Scope;

public final class OverridableServerConfiguration$$Factory implements Factory<OverridableServerConfiguration> {
  @Override
  @SuppressWarnings("unchecked")
  public OverridableServerConfiguration createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Persistance persistance = (Persistance) targetScope.getInstance(Persistance.class);
    Resources resources = (Resources) targetScope.getInstance(Resources.class);
    return new OverridableServerConfiguration(persistance, resources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return (Scope) scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
