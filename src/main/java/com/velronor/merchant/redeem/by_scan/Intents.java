/*
 * Non-instantiable holder whose nested Scan class declares no members.
 */
package com.velronor.merchant.redeem.by_scan;

public final class Intents {

  private Intents() {
  }

  public static final class Scan {

    private Scan() {
    }

  }
}
