/*
 * Holds an id with total and average amounts spent, and renders them as two lines of text through
 * toString.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.backend.transport.global.JsonPrice;

public class DealAnalytics {

    private String id;
    private JsonPrice amountSpent;
    private JsonPrice averageAmountSpent;

    @Override
    public String toString() {
        return id + " amountSpent: " + amountSpent + "\naverageAmountSpent: " + averageAmountSpent + "\n";
    }
}
