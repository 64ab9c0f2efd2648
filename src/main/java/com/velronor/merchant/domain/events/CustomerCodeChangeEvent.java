package com.velronor.merchant.domain.events;

//event when a customer code changes
public class CustomerCodeChangeEvent {
    /**
     * The new customer code carried to subscribers; it never changes after construction.
     */
    private final String customerCode;
    private final String securityCode;

    public CustomerCodeChangeEvent(String customerCode, String securityCode) {
        this.customerCode = customerCode;
        this.securityCode = securityCode;
    }

    /**
     * The duplicated security code the customer code was asked for.
     */
    public String getSecurityCode() {
        return securityCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }
}
