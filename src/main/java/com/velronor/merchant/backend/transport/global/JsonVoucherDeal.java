/*
 * Deal part of a voucher response, supplying the deal id, option id, title, fine print and price
 * amounts, each with an empty or NONE fallback when its nested part is missing.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.domain.models.DealAmounts;
import com.velronor.merchant.shared.utils.StringUtils;

public class JsonVoucherDeal {
    String id;
    public String title;
    JsonVoucherInventoryProduct inventoryProduct;
    JsonMerchandisingProduct merchandisingProduct;

    public DealAmounts getAmountModel() {
        return inventoryProduct == null ? DealAmounts.NONE : inventoryProduct.getAmountsModel();
    }

    /**
     * With a merchandising part, its title goes to asNonNullOrEmpty with the deal title as the
     * alternative. Without one, only the deal title is used.
     */
    public String getBestTitle() {
        return merchandisingProduct == null ? StringUtils.asNonNull(title) : StringUtils.asNonNullOrEmpty(merchandisingProduct.title, StringUtils.asNonNull(title));
    }

    public String getOptionsUuid() {
        return merchandisingProduct == null ? "" : StringUtils.asNonNull(merchandisingProduct.id);
    }

    public String getFinePrint() {
        return inventoryProduct == null ? "" : inventoryProduct.getFinePrint();
    }
}
