/*
 * Copies the fragment's extras from the source into its fields. A missing CUSTOMER_CODE throws
 * IllegalStateException, while SECURITY_CODE is assigned only when present, so without it the
 * field keeps its current value.
 */
package com.velronor.merchant.redeem.by_code;

import com.f2prateek.dart.Dart;

public class CodeDetailsDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final CodeDetailsDialogFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "CUSTOMER_CODE");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'CUSTOMER_CODE' for field 'customerCode' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.customerCode = (String) object;
    object = finder.getExtra(source, "SECURITY_CODE");
    if (object != null) {
      target.securityCode = (String) object;
    }
  }
}
