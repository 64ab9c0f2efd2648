package com.velronor.merchant.domain.events;

//event when the deal ID changes
public class DealIdChangeEvent {
    private final String dealId;
    private final String customerCode;

    /**
     * The deal ID comes first, then the customer code. Both are strings, so swapping them still
     * compiles.
     */
    public DealIdChangeEvent(String dealId, String customerCode) {
        this.dealId = dealId;
        this.customerCode = customerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getDealId() {
        return dealId;
    }
}
