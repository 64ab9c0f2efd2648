/*
 * Holds the overall purchase cap that JsonInventory.getDealCap reads as a long.
 */
package com.velronor.merchant.backend.transport.us;

public class JsonPurchaseControlSummary {

  @SuppressWarnings("UnusedDeclaration")
  long globalMax;
}
