/*
 * Toothpick factory that returns a new AnimatorLoader from each createInstance call through its
 * no-argument constructor, with no members injected. It has no scope or singleton annotation, so
 * getTargetScope hands back the scope it receives.
 */
package com.velronor.merchant.shared.ui.anim;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for 'AnimatorLoader'
 *
 */
@SuppressWarnings("unchecked")
public final class AnimatorLoader$$Factory implements Factory<com.velronor.merchant.shared.ui.anim.AnimatorLoader> {
  @Override
  public com.velronor.merchant.shared.ui.anim.AnimatorLoader createInstance(Scope scope) {
    com.velronor.merchant.shared.ui.anim.AnimatorLoader target = new com.velronor.merchant.shared.ui.anim.AnimatorLoader();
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
