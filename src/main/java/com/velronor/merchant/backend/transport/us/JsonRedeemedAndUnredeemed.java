/*
 * Holds the redeemed and unredeemed unit counts that JsonInventory reads directly.
 */
package com.velronor.merchant.backend.transport.us;

public class JsonRedeemedAndUnredeemed {

  @SuppressWarnings("UnusedDeclaration")
  int redeemed;

  @SuppressWarnings("UnusedDeclaration")
  int unredeemed;

}
