/*
 * Creates a CountryDetector from the Context in the requesting scope; because no scope annotation
 * is reported, each lookup builds a new detector.
 */
package com.velronor.merchant.shared.i8n;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class CountryDetector$$Factory implements Factory<CountryDetector> {
  @Override public CountryDetector createInstance(Scope scope) {
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new CountryDetector(context);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
