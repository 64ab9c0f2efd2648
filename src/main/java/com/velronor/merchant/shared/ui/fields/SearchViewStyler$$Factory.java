/*
 * Toothpick factory that builds a SearchViewStyler, resolving its DynamicAndroidIds and Resources
 * constructor arguments with getInstance. No scope or singleton annotation is declared, so
 * getTargetScope returns the incoming scope and every createInstance call creates a new styler.
 */
package com.velronor.merchant.shared.ui.fields;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for 'SearchViewStyler'
 *
 */
@SuppressWarnings("unchecked")
public final class SearchViewStyler$$Factory implements Factory<com.velronor.merchant.shared.ui.fields.SearchViewStyler> {
  @Override
  public com.velronor.merchant.shared.ui.fields.SearchViewStyler createInstance(Scope scope) {
    Scope targetScope = (Scope)this.getTargetScope(scope);
    // Both dependencies come from the target scope, which is the scope passed in, in
    // constructor-argument order.
    com.velronor.merchant.shared.ui.fields.SearchViewStyler target = new com.velronor.merchant.shared.ui.fields.SearchViewStyler((com.velronor.merchant.shared.utils.DynamicAndroidIds)targetScope.getInstance(com.velronor.merchant.shared.utils.DynamicAndroidIds.class), (android.content.res.Resources)targetScope.getInstance(android.content.res.Resources.class));
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
