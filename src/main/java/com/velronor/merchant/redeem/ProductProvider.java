/*
 * Supplies a Deal, and NONE returns Deal.NO_DEAL, so callers get a placeholder instead of null.
 */
package com.velronor.merchant.redeem;

import com.velronor.merchant.domain.models.Deal;

public interface ProductProvider {
    Deal getProduct();

    ProductProvider NONE = new ProductProvider() {
        public Deal getProduct() { return Deal.NO_DEAL;
        }
    };

}
