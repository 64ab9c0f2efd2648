/*
 * Builds DealAmounts from the price and value pair, giving DealAmounts.NONE unless both are
 * present.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.domain.models.DealAmounts;

public class JsonVoucherInventoryProductPrices {
    JsonPrice price;
    JsonPrice value;

    public DealAmounts asModel() {
        if(value == null || price == null) {
            return DealAmounts.NONE;
        }
        return new DealAmounts(price.asModel(), value.asModel());
    }
}
