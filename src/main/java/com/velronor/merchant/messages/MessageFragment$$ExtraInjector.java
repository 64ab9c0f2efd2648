/*
 * Dart extra injector that copies the required MESSAGE extra from the source into
 * MessageFragment.message, and fails at once when that extra is absent.
 */
package com.velronor.merchant.messages;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.mlsnotifications.models.Message;

/** ExtraInjector for {@link com.velronor.merchant.messages.MessageFragment}. */
public class MessageFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.velronor.merchant.messages.MessageFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "MESSAGE");
    // A missing extra throws IllegalStateException instead of leaving message null.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'MESSAGE' for field 'message' was not found. If this extra is optional" +
          " add '@Optional' annotation.");
    }
    // If the extra holds anything other than a Message, this cast throws ClassCastException.
    target.message = (Message) value;
  }
}
