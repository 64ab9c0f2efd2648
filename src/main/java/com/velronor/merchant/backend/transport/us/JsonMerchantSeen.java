/*
 * Wraps one boolean flag in two shared constants, SEEN and NOT_SEEN. toString returns "true" or
 * "false" from that flag.
 */
package com.velronor.merchant.backend.transport.us;

public class JsonMerchantSeen {

  public static final JsonMerchantSeen SEEN = new JsonMerchantSeen(true);
  public static final JsonMerchantSeen NOT_SEEN = new JsonMerchantSeen(false);

  private final boolean merchant_seen;

  private JsonMerchantSeen(boolean merchant_seen) {
    this.merchant_seen = merchant_seen;
  }

  @Override
  public String toString() {
    return String.valueOf(merchant_seen);
  }
}
