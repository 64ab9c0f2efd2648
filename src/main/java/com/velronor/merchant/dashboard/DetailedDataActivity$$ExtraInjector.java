/*
 * Copies the NOTIFICATION_ID, DATA and SOURCE extras from the source into a DetailedDataActivity.
 * A missing extra leaves its field unchanged, and NOTIFICATION_ID is unboxed from Integer into an
 * int field.
 */
package com.velronor.merchant.dashboard;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

@SuppressWarnings({ "rawtypes", "CheckReturnValue" })
public class DetailedDataActivity$$ExtraInjector {

  public static void inject(Dart.Finder finder, DetailedDataActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "NOTIFICATION_ID");
    if (object != null) {
      target.notificationId =   (java.lang.Integer) object;
    }

    object = finder.getExtra(source, "DATA");
    if (object != null) {
      target.data =   (Parcelable) object;
    }

    object = finder.getExtra(source, "SOURCE");
    if (object != null) {
      target.source =   (com.velronor.merchant.sync.push.Source) object;
    }

  }
}
