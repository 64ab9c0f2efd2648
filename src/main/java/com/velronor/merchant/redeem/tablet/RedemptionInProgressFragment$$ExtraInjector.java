/*
 * Copies the required PURCHASE extra from the source into the fragment's purchase field. If the
 * extra is absent, it throws IllegalStateException instead of leaving the field null.
 */
package com.velronor.merchant.redeem.tablet;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.domain.models.Purchase;

public class RedemptionInProgressFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, RedemptionInProgressFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "PURCHASE");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'PURCHASE' for field 'purchase' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.purchase = (Purchase)object;
  }
}
