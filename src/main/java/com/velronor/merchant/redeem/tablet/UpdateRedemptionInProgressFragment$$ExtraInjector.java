/*
 * Copies the required PURCHASE extra from a Dart finder source into the fragment's purchase field.
 * A missing extra throws IllegalStateException at injection time, instead of leaving a null
 * purchase for onResume to pass on.
 */
package com.velronor.merchant.redeem.tablet;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.domain.models.Purchase;

public class UpdateRedemptionInProgressFragment$$ExtraInjector {

  public static void inject(Dart.Finder finder, final UpdateRedemptionInProgressFragment target, Object source) {
    Object value = finder.getExtra(source, UpdateRedemptionInProgressFragment.PURCHASE);
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'PURCHASE' for field 'purchase' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.purchase = (Purchase) value;
  }
}
