package com.velronor.merchant.androidcommon;

public final class R {
  private R() { }
}
