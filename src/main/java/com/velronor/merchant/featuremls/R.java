package com.velronor.merchant.featuremls;

public final class R {
  private R() {}
}
