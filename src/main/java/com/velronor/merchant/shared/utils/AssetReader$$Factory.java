/*
 * Toothpick factory that builds an AssetReader from the Resources bound in the scope it is given.
 * It keeps that scope as the target and reports neither a scope annotation nor a
 * singleton-provides annotation.
 */
package com.velronor.merchant.shared.utils;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

public final class AssetReader$$Factory implements Factory<AssetReader> {
  @Override
  public AssetReader createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Resources instance0 = targetScope.getInstance(Resources.class);
    AssetReader assetReader = new AssetReader(instance0);
    return assetReader;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
