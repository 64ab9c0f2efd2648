/*
 * Copies the "CUSTOMERS" extra from the source into CustomerListFragment.customers and throws
 * IllegalStateException when it is missing. A value of another type fails the cast with
 * ClassCastException.
 */
package com.velronor.merchant.redeem.by_name;

import com.f2prateek.dart.Dart;

public class CustomerListFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.velronor.merchant.redeem.by_name.CustomerListFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "CUSTOMERS");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'CUSTOMERS' for field 'customers' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.customers = (com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName) object;
  }
}
