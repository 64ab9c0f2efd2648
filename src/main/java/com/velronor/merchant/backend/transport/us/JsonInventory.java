/*
 * Holds the inventory section of a deal as read from JSON and turns its optional nested sections
 * into domain values. Each getter checks its nested object for null and returns a neutral default
 * when the section is absent: no expiration, no price, zero counts, a zero cap, or non-null fine
 * print. JsonProduct delegates to these getters, so a product whose inventory lacks a section
 * still yields usable values.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.models.ExpirationDate;
import com.velronor.merchant.domain.models.Money;
import com.velronor.merchant.shared.utils.StringUtils;

public class JsonInventory {

  private String systemId;
  private String finePrint;
  private JsonPurchaseControlSummary purchaseControlsSummary;

  @SuppressWarnings({ "UnusedDeclaration" })
  private JsonExpirationPolicy expirationPolicy;

  @SuppressWarnings({ "UnusedDeclaration" })
  private JsonRedemptionStats redemptionStats;

  @SuppressWarnings({ "UnusedDeclaration" })
  private JsonRedeemedAndUnredeemed unitCounts;

  ExpirationDate getExpirationPolicy(DateParserAndFormatter dateParserAndFormatter) {
    return expirationPolicy != null ? expirationPolicy.getExpiration(dateParserAndFormatter)
        : ExpirationDate.NO_EXPIRATION;
  }

  Money getAverageBill() {
    return redemptionStats == null ? Money.NO_PRICE : redemptionStats.getAverageBill();
  }

  int getUnRedeemed() {
    return unitCounts != null ? unitCounts.unredeemed : 0;
  }

  public int getRedeemed() {
    return unitCounts != null ? unitCounts.redeemed : 0;
  }

  long getDealCap() {
    return purchaseControlsSummary != null ? purchaseControlsSummary.globalMax : 0;
  }

  public String getFinePrint() {
    return StringUtils.asNonNull(finePrint);
  }

  public String getSystemId() {
    return systemId;
  }
}
