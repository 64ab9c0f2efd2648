/*
 * Reads the parent activity's extras first, then the TAB extra. The TAB value is cast to
 * FeedbackType and assigned only when present, so otherwise the field keeps its ALL default.
 */
package com.velronor.merchant.feedback;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.dashboard.DetailedDataActivity$$ExtraInjector;

public class StatsFullFeedbackActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final StatsFullFeedbackActivity target, Object source) {
    DetailedDataActivity$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "TAB");
    if (object != null) {
      target.type = (com.velronor.merchant.feedback.FeedbackType) object;
    }
  }
}
