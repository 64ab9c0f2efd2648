/*
 * Wraps a response's deal list and maps each deal through JsonDeal.getAsModelWithStats with the US
 * flag set. It offers two list forms, DealWithStats entries with a summary and clo flag, or plain
 * Deals, and asModel wraps the plain form in Deals. A null deal list gives an empty list in both
 * forms.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.deals.Deals;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealWithStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JsonDealsWrapper implements JsonNetworkModel<Deals> {

    private List<JsonDeal> deals;

    @Deprecated
    public List<DealWithStats> asDealList(DateParserAndFormatter dateParser) {
        return deals == null ? Collections.emptyList() : getDealsAsList(dateParser);
    }

    public List<Deal> asDealListV2(DateParserAndFormatter dateParser) {
        return deals == null ? Collections.emptyList() : getDealsAsListV2(dateParser);
    }

    @Deprecated
    private List<DealWithStats> getDealsAsList(DateParserAndFormatter dateParser) {
        List<DealWithStats> dealList = new ArrayList<>(deals.size());

        for (JsonDeal deal : deals) {
            // Each model is built once and its own summary is reused, so the DealWithStats summary
            // matches the deal it wraps.
            final Deal model = deal.getAsModelWithStats(dateParser, true);
            dealList.add(new DealWithStats(model, model.getSummary(), deal.isCloDeal()));
        }
        return dealList;
    }

    private List<Deal> getDealsAsListV2(DateParserAndFormatter dateParser) {
        List<Deal> dealList = new ArrayList<>(deals.size());

        for (JsonDeal deal : deals) {
            final Deal model = deal.getAsModelWithStats(dateParser, true);
            dealList.add(model);
        }
        return dealList;
    }

    @Override
    public Deals asModel() {
        // A new DateParserAndFormatter is created on each call, because asModel receives no
        // parser.
        return new Deals(asDealListV2(new DateParserAndFormatter()));
    }
}
