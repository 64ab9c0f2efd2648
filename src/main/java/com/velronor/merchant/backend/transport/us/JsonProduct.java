/*
 * Maps a product read from JSON to domain values, mostly by delegating to its nested inventory and
 * guarding each call against a missing inventory section. When inventoryProduct is null, each
 * delegating getter returns the same default that JsonInventory returns for an absent subsection.
 * Callers therefore see no difference between a missing inventory and an empty one. Earnings come
 * from the product's own price object, or Money.NO_PRICE when that is absent.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.backend.transport.global.JsonPrice;
import com.velronor.merchant.domain.models.ExpirationDate;
import com.velronor.merchant.domain.models.Money;

public class JsonProduct {

  private String id;
  private String title;

  @SuppressWarnings({ "UnusedDeclaration" })
  private JsonPrice earnings;

  @SuppressWarnings({ "UnusedDeclaration" })
  private JsonInventory inventoryProduct;

  /**
   * Only id and title are set here; earnings and inventoryProduct stay null unless filled in by
   * deserialization.
   */
  public JsonProduct(String id, String title) {
    this.id = id;
    this.title = title;
  }

  Money getEarnings() {
    return earnings == null ? Money.NO_PRICE : earnings.asModel();
  }

  ExpirationDate getExpirationPolicy(DateParserAndFormatter dateParserAndFormatter) {
    return inventoryProduct != null ? inventoryProduct.getExpirationPolicy(dateParserAndFormatter)
        : ExpirationDate.NO_EXPIRATION;
  }

  Money getAverageBill() {
    return inventoryProduct != null ? inventoryProduct.getAverageBill() : Money.NO_PRICE;
  }

  int getRedeemed() {
    return inventoryProduct != null ? inventoryProduct.getRedeemed() : 0;
  }

  int getUnredeemed() {
    return inventoryProduct != null ? inventoryProduct.getUnRedeemed() : 0;
  }

  long getDealCap() {
    return inventoryProduct != null ? inventoryProduct.getDealCap() : 0;
  }

  String getFinePrint() {
    return inventoryProduct != null ? inventoryProduct.getFinePrint() : "";
  }

  public String getId() {
    return id;
  }

  public JsonInventory getInventoryProduct() {
    return inventoryProduct;
  }

  public String getTitle() {
    return title;
  }
}
