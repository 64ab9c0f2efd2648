/*
 * Holds a Place and a Merchant together; it declares no accessors or equality.
 */
package com.velronor.merchant.domain.models;

public class MerchantWithPlace {

    private final Place place;
    private final Merchant merchant;
    public MerchantWithPlace(Place place, Merchant merchant) {
        this.place = place;
        this.merchant = merchant;
    }
}
