/*
 * Copies the required "DEAL_ID" extra into deal_id; if it is absent, this throws, so a caller must
 * set it as create does. A value that is not a String fails at the cast.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.f2prateek.dart.Dart;

public class FindDealCapDealsProgressFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "DEAL_ID");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'DEAL_ID' for field 'deal_id' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.deal_id = (String) object;
  }
}
