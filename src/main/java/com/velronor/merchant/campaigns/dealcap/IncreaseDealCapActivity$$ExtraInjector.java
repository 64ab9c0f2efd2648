/*
 * Copies the required "DEAL_ID" extra into dealId, throwing if it is absent, and copies the
 * optional "NOTIFICATION_ID" extra into messageId.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.f2prateek.dart.Dart;

public class IncreaseDealCapActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "DEAL_ID");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'DEAL_ID' for field 'dealId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.dealId = (String) object;

    object = finder.getExtra(source, "NOTIFICATION_ID");
    // When the notification extra is absent, messageId keeps its default of 0.
    if (object != null) {
      target.messageId = (Integer) object;
    }
  }
}
