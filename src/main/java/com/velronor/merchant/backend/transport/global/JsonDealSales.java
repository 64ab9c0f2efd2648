/*
 * Converts the list of JsonDealSale entries, read under any of three JSON names, into a DealSales
 * model in the same order.
 */
package com.velronor.merchant.backend.transport.global;

import com.google.gson.annotations.SerializedName;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.models.DealSale;
import com.velronor.merchant.domain.models.DealSales;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "unchecked"})
public class JsonDealSales {
    @SerializedName(value = "redemption_list", alternate = {"redemptions", "redemption_history"})
    private List<JsonDealSale> redemption_list;

    public DealSales asModel(DateParserAndFormatter dateParser) {
        // A missing list and an empty list both return the shared DealSales.NONE rather than a new
        // empty instance.
        if (redemption_list == null || redemption_list.isEmpty()) return DealSales.NONE;
        List<DealSale> dealSales = new ArrayList<>(redemption_list.size());
        for (JsonDealSale busted : redemption_list) {
            dealSales.add(busted.asModel(dateParser));
        }
        return new DealSales(dealSales);
    }

}
