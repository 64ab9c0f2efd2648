/*
 * A two-page welcome flow: how to redeem first, then how to read receipts.
 */
package com.velronor.merchant.welcome;

public class WelcomeActivityForNonPayments extends WelcomeActivity {

    public WelcomeActivityForNonPayments() {
        pages.add(new PageHowToRedeemFragment());
        pages.add(new PageHowToReadReceiptsFragment());
    }

}
