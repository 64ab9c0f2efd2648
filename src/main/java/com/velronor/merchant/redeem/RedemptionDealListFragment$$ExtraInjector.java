package com.velronor.merchant.redeem;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

/**
 * Generated code from Dart. Do not modify!
 */
public class RedemptionDealListFragment$$ExtraInjector {
  /**
   * Copies extras from source onto the fragment's fields. CODES and VOUCHERS are optional, so when
   * either is missing its field keeps its initial empty list.
   */
  public static void inject(Dart.Finder finder, RedemptionDealListFragment target, Object source) {
    Object object;

    object = finder.getExtra(source, "CODES");
    if (object != null) {
      target.voucherCodes = (ArrayList<com.velronor.merchant.domain.models.VoucherCodes>) object;
    }

    object = finder.getExtra(source, "VOUCHERS");
    if (object != null) {
      target.deals = (ArrayList<com.velronor.merchant.domain.models.Deal>) object;
    }

    // IS_REDEEM_BY_NAME is required, and a missing value throws IllegalStateException before the
    // flag is set.
    object = finder.getExtra(source, "IS_REDEEM_BY_NAME");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'IS_REDEEM_BY_NAME' for field 'isRedeemByName' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.isRedeemByName = (Boolean) object;
  }
}
