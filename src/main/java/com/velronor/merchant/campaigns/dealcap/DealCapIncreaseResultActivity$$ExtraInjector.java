/*
 * Copies two required values from the launch source into the activity: the deal stored under
 * "DEAL" and the option list under "OPTIONS". If either is null, it throws an
 * IllegalStateException, so the activity never starts with a missing deal or list.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.domain.models.Deal;

import java.util.List;

public class DealCapIncreaseResultActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final DealCapIncreaseResultActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "DEAL");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'DEAL' for field 'deal' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.deal = (Deal) temp;
    temp = finder.getExtra(source, "OPTIONS");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'OPTIONS' for field 'optionsWithNewCaps' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.optionsWithNewCaps = (List) temp;
  }
}
