/*
 * Parcelable contract for a deal's payment summary: its id, title, launch date and the payments
 * for each of its options.
 */
package com.velronor.merchant.paymentsummary.model;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public abstract class DealPayment implements Parcelable {

    public abstract String getDealId();

    public abstract String getTitle();

    public abstract Date getLaunchDate();

    public abstract List<OptionPayment> getOptions();

    public abstract static class Builder {}
}
