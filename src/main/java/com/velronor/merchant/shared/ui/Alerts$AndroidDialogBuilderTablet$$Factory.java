/*
 * Builds the tablet variant of Alerts for Toothpick by fetching the Context bound in the requested
 * scope and handing it to the constructor. The false flags below mean no scope or singleton
 * annotation applies.
 */
package com.velronor.merchant.shared.ui;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class Alerts$AndroidDialogBuilderTablet$$Factory implements Factory<Alerts.AndroidDialogBuilderTablet> {
  @Override
  public Alerts.AndroidDialogBuilderTablet createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Whatever Context is bound in this scope becomes the one every toast from the created object
    // uses.
    Context applicationContext = targetScope.getInstance(Context.class);
    return new Alerts.AndroidDialogBuilderTablet(applicationContext);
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
