/*
 * Converts a deal's JSON fields into a Deal domain model together with a sold and redeemed
 * Summary. getAsModelWithStats is the only public entry point: it builds the base Deal through
 * VoucherBuilder and Deal.createDealForListing, then attaches the summary built from the two
 * counts. Status, division name and start date are derived along the way, and a null status or a
 * null division gets a fallback.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealAmounts;
import com.velronor.merchant.domain.models.DealPrintDetails;
import com.velronor.merchant.domain.models.DealStatus;
import com.velronor.merchant.domain.models.Money;
import com.velronor.merchant.domain.models.ParcelableDate;
import com.velronor.merchant.domain.models.Summary;
import com.velronor.merchant.domain.models.VoucherBuilder;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.Collections;

public class JsonDeal {
    private String id;
    private String uuid;
    private String title;
    private String largeImageUrl;
    private String finePrint;
    private String merchantDealStatus;
    private String startAt;
    private JsonDealStatus status;
    private boolean inEarlyAccess;
    private boolean inExtendedAccess;
    private int soldQuantity;
    private int redeemedQuantity;
    private JsonLocation division;


    public Deal getAsModelWithStats(DateParserAndFormatter dateParser) {
        return Deal.createWithSummary(getAsModel(dateParser), createSummary());
    }

    private Deal getAsModel(DateParserAndFormatter dateParser) {
        VoucherBuilder builder = VoucherBuilder.forDeal(id, uuid);
        // The listing is built with DealAmounts.NONE, an empty list and both flags false, and the
        // start date is parsed from startAt with the given parser.
        return Deal.createDealForListing(builder.get(), getDealStatus(), false, asDetails(title, StringUtils.asNonNull(largeImageUrl),
                finePrint), DealAmounts.NONE, new ParcelableDate(dateParser.parse(startAt)), Collections.emptyList(), false);
    }

    private Summary createSummary() {
        return Summary.asForDeal(id, soldQuantity, redeemedQuantity, Money.NO_PRICE, Money.NO_PRICE);
    }

    private String asNonNull(JsonLocation division) {
        return division == null ? "" : StringUtils.asNonNull(division.getName());
    }

    private DealStatus getDealStatus() {
        // A missing status object counts as LIVE; otherwise the merchantDealStatus string and the
        // two access flags also feed the decision made in JsonDealStatus.
        return status == null ? DealStatus.LIVE : status.convertToDealStatus(merchantDealStatus, inEarlyAccess, inExtendedAccess);
    }

    private DealPrintDetails asDetails(String title, String largeImageUrl, String finePrint) {
        return DealPrintDetails.createNonDealCap(title, finePrint, asNonNull(division));
    }

    @Override
    public String toString() {
        return title;
    }
}
