/*
 * Copies the required "TEXT" extra from the source into SuccessFragment.text, throwing
 * IllegalStateException when the finder returns null for that key.
 */
package com.velronor.merchant.shared.ui;

import com.f2prateek.dart.Dart;

public class SuccessFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, SuccessFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "TEXT");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'TEXT' for field 'text' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.text = (java.lang.String) value;
  }
}
