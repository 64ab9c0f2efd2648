/*
 * Reads the fragment's required "DEAL" and "OPTIONS" values from the source into deal and options,
 * throwing IllegalStateException when either is null. The keys are the ones
 * DealCapIncreaseResultFragment.create stores through ArgumentFactory.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.domain.models.Deal;

import java.util.List;

public class DealCapIncreaseResultFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final DealCapIncreaseResultFragment target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "DEAL");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'DEAL' for field 'deal' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.deal = (Deal) temp;
    temp = finder.getExtra(source, "OPTIONS");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'OPTIONS' for field 'options' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.options = (List) temp;
  }
}
