/*
 * Toothpick member injector that sets a PhoneToolbar's DrawerConnector field from the scope it is
 * given.
 */
package com.velronor.merchant.navigation.drawer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneToolbar$$MemberInjector implements MemberInjector<PhoneToolbar> {
  @Override public void inject(PhoneToolbar target, Scope scope) {
    target.connector = scope.getInstance(DrawerConnector.class);
  }
}
