/*
 * Inventory product part of a voucher's deal, giving its price amounts and fine print with
 * DealAmounts.NONE and empty-string fallbacks.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.domain.models.DealAmounts;
import com.velronor.merchant.shared.utils.StringUtils;

public class JsonVoucherInventoryProduct {
    JsonVoucherInventoryProductPrices priceSummary;
    String finePrint;

    public DealAmounts getAmountsModel() {
        return priceSummary == null ? DealAmounts.NONE : priceSummary.asModel();
    }

    public String getFinePrint() {
        return StringUtils.asNonNull(finePrint);
    }
}
