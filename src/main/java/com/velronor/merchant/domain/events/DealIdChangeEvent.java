package com.velronor.merchant.domain.events;

//event when the deal ID changes
public class DealIdChangeEvent {
    private final String dealId;
    private final String customerCode;
    private final String securityCode;

    /**
     * The deal ID comes first, then the customer code, then the security code. All are strings, so
     * swapping them still compiles.
     */
    public DealIdChangeEvent(String dealId, String customerCode, String securityCode) {
        this.dealId = dealId;
        this.customerCode = customerCode;
        this.securityCode = securityCode;
    }

    /**
     * The duplicated security code the deal ID was asked for.
     */
    public String getSecurityCode() {
        return securityCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getDealId() {
        return dealId;
    }
}
