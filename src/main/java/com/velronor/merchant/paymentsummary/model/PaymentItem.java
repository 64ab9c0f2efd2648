/*
 * Parcelable contract for one payment line, with helpers that classify it. Exactly one of
 * isInvoice and isDeducted is true: an item paid to the merchant counts as an invoice, and any
 * other item counts as deducted.
 */
package com.velronor.merchant.paymentsummary.model;

import android.os.Parcelable;

import com.velronor.merchant.domain.models.Money;

import java.math.BigDecimal;

public abstract class PaymentItem implements Parcelable {

    public abstract boolean isPaidToMerchant();

    public abstract String getReasonCode();

    public abstract String getPaymentNumber();

    public abstract int getUnitCount();

    public abstract BigDecimal getPercentage();

    public abstract Money getAmount();

    public abstract Money getAverageMerchantTake();

    public final boolean isInvoice() {
        // Works out to isPaidToMerchant(), reached through double negation.
        return !isDeducted();
    }

    public final boolean isDeducted() {
        return !isPaidToMerchant();
    }

    public abstract static class Builder {}
}
