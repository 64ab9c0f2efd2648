/*
 * Maps one dated redemption count to a DealSale, parsing the date string with the given parser.
 */
package com.velronor.merchant.backend.transport.global;

import com.google.gson.annotations.SerializedName;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.models.DealSale;

@SuppressWarnings({"unused"})
public class JsonDealSale {
    // Gson accepts the count under any of these three JSON names.
    @SerializedName(value = "unitRedeemed", alternate = {"quantity", "unitsRedeemed"})
    private int unitRedeemed;
    private String date;

    public DealSale asModel(DateParserAndFormatter dateParser) {return new DealSale(dateParser.parse(date), unitRedeemed);}
}
