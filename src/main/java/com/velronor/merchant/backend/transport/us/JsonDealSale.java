/*
 * Single sale entry whose date string is parsed with the given parser and paired with the sold
 * quantity in a DealSale.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.models.DealSale;

public class JsonDealSale {
    private String date;
    private int quantity;

    public DealSale asModel(DateParserAndFormatter dateParser) {
        return new DealSale(dateParser.parse(date), quantity);
    }
}
