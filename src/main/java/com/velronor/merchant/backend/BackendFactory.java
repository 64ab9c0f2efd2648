/*
 * Supplies a backend object for each area of the server API. The ratings getter takes its
 * NetworkStatusProvider from the caller instead of a shared one.
 */
package com.velronor.merchant.backend;

import com.velronor.merchant.backend.offline.NetworkStatusProvider;
import com.velronor.merchant.domain.models.Merchant;

public interface BackendFactory {

    DealsBackend getDealsBackend();

    RedemptionBackend getRedemptions();

    /**
     * The redemption backend whose summary gives the merchant's voucher counts.
     */
    RedemptionBackend getRedemptionBackend(Merchant merchant);

    RatingsBackend getRatingsBackend(NetworkStatusProvider networkStatusProvider);

    AccountBackend getAccounts();

    AppBackend getAppConfig();

    CustomerFeedbackBackend getCustomerFeedback();

    VoucherBackend getVouchers();

}
