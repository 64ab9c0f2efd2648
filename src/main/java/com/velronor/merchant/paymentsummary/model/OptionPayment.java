/*
 * Parcelable contract for one option of a deal: its id, payment items, title and launch date.
 */
package com.velronor.merchant.paymentsummary.model;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public abstract class OptionPayment implements Parcelable {

    public abstract String getOptionId();

    public abstract List<PaymentItem> getItems();

    public abstract String getTitle();

    public abstract Date getLaunchDate();

    public abstract static class Builder {}
}
