package com.velronor.merchant.campaigns.dealcap;

import com.f2prateek.dart.Dart;

/**
 * Copies the required "DEAL" extra into deal and throws if it is absent; the value is cast to
 * Deal.
 */
public class IncreaseDealCapFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "DEAL");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'DEAL' for field 'deal' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.deal = (com.velronor.merchant.domain.models.Deal) object;
  }
}
