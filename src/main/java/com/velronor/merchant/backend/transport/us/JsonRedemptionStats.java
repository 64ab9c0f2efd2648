/*
 * Carries redemption statistics whose average bill arrives as a list of prices.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.backend.transport.global.JsonPrice;
import com.velronor.merchant.domain.models.Money;

import java.util.List;

public class JsonRedemptionStats {

  static final JsonRedemptionStats NONE = new JsonRedemptionStats();

  @SuppressWarnings({ "UnusedDeclaration"})
  private List<JsonPrice> averageBill;

  /**
   * Only the first list entry is used; a null or empty list gives Money.NO_PRICE.
   */
  Money getAverageBill() {
    return averageBill != null && averageBill.size() > 0 ? averageBill.get(0).asModel() : Money.NO_PRICE;
  }
}
