/*
 * Copies the NOTIFICATION_ID and NOTIFICATION_SOURCE extras from the source into a
 * PushAwareActivity.
 */
package com.velronor.merchant.shared.ui;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.sync.push.Source;

public class PushAwareActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, PushAwareActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "NOTIFICATION_ID");
    // A missing extra leaves the field unchanged, so notificationId stays 0 and source stays
    // HOST_DEVICE.
    if (object != null) {
      // Unboxes the Integer, so a stored extra of another type would fail at this cast.
      target.notificationId = (int)(Integer) object;
    }
    object = finder.getExtra(source, "NOTIFICATION_SOURCE");
    if (object != null) {
      target.source = (Source)object;
    }
  }
}
