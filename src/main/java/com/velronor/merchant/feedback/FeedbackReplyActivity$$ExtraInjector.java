/*
 * Fills FeedbackReplyActivity.item from the extra "ITEM", which matches the key that getIntent
 * writes. A missing extra throws IllegalStateException rather than leaving the field null.
 */
package com.velronor.merchant.feedback;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.domain.models.CustomerFeedback;

public class FeedbackReplyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FeedbackReplyActivity target, Object source) {
    Object value = finder.getExtra(source, "ITEM");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'ITEM' for field 'item' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast assumes the extra holds a CustomerFeedback. Any other type throws
    // ClassCastException.
    target.item = (CustomerFeedback) value;
  }
}
