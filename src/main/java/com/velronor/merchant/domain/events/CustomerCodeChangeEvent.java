package com.velronor.merchant.domain.events;

//event when a customer code changes
public class CustomerCodeChangeEvent {
    /**
     * The new customer code carried to subscribers; it never changes after construction.
     */
    private final String customerCode;

    public CustomerCodeChangeEvent(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }
}
