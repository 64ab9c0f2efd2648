/*
 * Toothpick member injector that sets the DrawerConnector field of an AnimatedToolbar from the
 * scope it is given, on each inject call.
 */
package com.velronor.merchant.navigation.drawer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnimatedToolbar$$MemberInjector implements MemberInjector<AnimatedToolbar> {
  @Override public void inject(AnimatedToolbar target, Scope scope) {
    target.connector = scope.getInstance(DrawerConnector.class);
  }
}
