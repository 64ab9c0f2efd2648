/*
 * Copies the required "SHOW_TYPE" extra from a source object into the fragment's type field, and
 * fails at once when that extra is absent.
 */
package com.velronor.merchant.feedback;

import com.f2prateek.dart.Dart;

public class StatsFullFeedbackListFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.velronor.merchant.feedback.StatsFullFeedbackListFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "SHOW_TYPE");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'SHOW_TYPE' for field 'type' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The extra must be an Integer; any other type fails this cast.
    target.type = (Integer) value;
  }
}
