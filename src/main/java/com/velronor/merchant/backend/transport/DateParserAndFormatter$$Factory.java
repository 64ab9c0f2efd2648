/*
 * Toothpick factory that builds DateParserAndFormatter through its no-argument constructor and
 * takes nothing from the scope. It targets the scope it is given and reports neither a scope nor a
 * singleton annotation, so these flags do not cache instances.
 */
package com.velronor.merchant.backend.transport;

import toothpick.Factory;
import toothpick.Scope;

public final class DateParserAndFormatter$$Factory implements Factory<com.velronor.merchant.backend.transport.DateParserAndFormatter> {

  @Override
  public com.velronor.merchant.backend.transport.DateParserAndFormatter createInstance(Scope scope) {
    com.velronor.merchant.backend.transport.DateParserAndFormatter target = new com.velronor.merchant.backend.transport.DateParserAndFormatter();
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope){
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
