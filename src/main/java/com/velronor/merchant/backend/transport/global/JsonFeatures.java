/*
 * Holds the merchant's feature flags plus two nested settings objects, all set at construction and
 * read only through getters. Several getters have names that differ from their fields. The booking
 * flag is read through isOnlineBookingMerchant, the redeem-by-name flag through hasRedeemByName,
 * and the delivery-and-takeout flag through its own differently named getter.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.domain.models.JsonCloFeatures;

public class JsonFeatures {

  private boolean hasCaseInbox;
  private boolean isRedeemByName;
  private boolean isPaymentsMerchant;
  private boolean isDealLess;
  private boolean isUsBookingEnabled;
  private boolean isPagesEnabled;
  private boolean isDeliveryAndTakeoutEnabled;
  private JsonCloFeatures cloFeatures;
  private JsonMetroDraftUiSettings metroDraftUiSettings;

  /**
   * The boolean parameters come in a different order from the field declarations: case inbox,
   * deal-less, payments, booking, redeem by name, delivery and takeout, then pages. Positional
   * calls must follow this order, or flags end up in the wrong fields.
   */
  public JsonFeatures(boolean hasCaseInbox, boolean isDealLess, boolean isPaymentsMerchant, boolean isUsBookingEnabled,
                      boolean isRedeemByName, boolean isDeliveryAndTakeoutEnabled, boolean isPagesEnabled,
                      JsonCloFeatures cloFeatures, JsonMetroDraftUiSettings metroDraftUiSettings) {
    this.hasCaseInbox = hasCaseInbox;
    this.isDealLess = isDealLess;
    this.isPaymentsMerchant = isPaymentsMerchant;
    this.isUsBookingEnabled = isUsBookingEnabled;
    this.isRedeemByName = isRedeemByName;
    this.isPagesEnabled = isPagesEnabled;
    this.isDeliveryAndTakeoutEnabled = isDeliveryAndTakeoutEnabled;
    this.cloFeatures = cloFeatures;
    this.metroDraftUiSettings = metroDraftUiSettings;
  }

  public boolean hasCaseInbox() {
    return hasCaseInbox;
  }

  public boolean hasRedeemByName() {
    return isRedeemByName;
  }

  public boolean isPaymentsMerchant() {
    return isPaymentsMerchant;
  }

  public boolean isOnlineBookingMerchant() {
    return isUsBookingEnabled;
  }

  public boolean hasGrouponToGo() {
    return isDeliveryAndTakeoutEnabled;
  }

  public boolean hasPages() {
    return isPagesEnabled;
  }

  public JsonCloFeatures getCloFeatures() {
    return cloFeatures;
  }

  public boolean isDealLess() {
    return isDealLess;
  }

  public JsonMetroDraftUiSettings getMetroDraftUiSettings() {
    return metroDraftUiSettings;
  }
}
