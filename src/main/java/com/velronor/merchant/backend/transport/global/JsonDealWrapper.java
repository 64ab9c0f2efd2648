/*
 * Unwraps the deal field of a response and converts it with stats, creating a new
 * DateParserAndFormatter on each asModel call.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.models.Deal;

@SuppressWarnings({"unchecked", "unused"})
public class JsonDealWrapper implements JsonNetworkModel<Deal> {
    private JsonDeal deal;

    @Override
    public Deal asModel() {
        return deal.getAsModelWithStats(new DateParserAndFormatter());
    }
}
