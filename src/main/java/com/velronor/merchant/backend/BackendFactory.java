package com.velronor.merchant.backend;

/**
 * Creates the backend for each feature area; implementations may choose one by region.
 */
public interface BackendFactory {

    DealsBackend getDealsBackend();

    RedemptionBackend getRedemptions();

    AccountBackend getAccounts();

    AppBackend getAppConfig();

    CustomerFeedbackBackend getCustomerFeedback();

    VoucherBackend getVouchers();

}
