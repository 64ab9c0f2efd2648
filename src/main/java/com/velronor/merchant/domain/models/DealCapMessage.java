/*
 * Extends Message with a Deal so a deal-cap notification can carry the deal it refers to. A
 * message is first built without a deal (Deal.NO_DEAL), and the copy constructor then combines it
 * with a deal. Parcelling writes the base Message fields before the deal.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.campaigns.dealcap.DealSubItems;
import com.velronor.merchant.mlsnotifications.models.Message;

import java.util.Collections;
import java.util.List;

//Message item for deal cap notifications
public class DealCapMessage extends Message {
    public static final DealCapMessage NONE = new DealCapMessage("", "", "", Collections.<String>emptyList());

    public static final Creator<DealCapMessage> CREATOR = new Creator<DealCapMessage>() {
        @Override
        public DealCapMessage createFromParcel(Parcel in) {
            return new DealCapMessage(in);
        }

        @Override
        public DealCapMessage[] newArray(int size) {
            return new DealCapMessage[size];
        }
    };

    private final Deal deal;

    public DealCapMessage(String id, String subject, String messageText, List<String> tags) {
        super(id, subject, messageText, tags);
        this.deal = Deal.NO_DEAL;
    }

    private DealCapMessage(Parcel in) {
        super(in);
        // The deal is read after super(in), matching the order in writeToParcel. The class loader
        // comes from DealSubItems.
        deal = in.readParcelable(DealSubItems.class.getClassLoader());
    }

    public DealCapMessage(DealCapMessage withoutDeal, Deal deal) {
        super(withoutDeal.getId(), withoutDeal.getSubject(), withoutDeal.getMessageText(), withoutDeal.getTags());

        this.deal = deal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(deal, flags);
    }

    @Override
    public boolean equals(Object o) {
        // Equality adds the deal on top of Message's own check, so two messages that differ only
        // by deal are unequal. hashCode ignores the deal and returns Message's hash.
        return o instanceof DealCapMessage
                && ((DealCapMessage) o).deal.equals(this.deal) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public Deal getDeal() {
        return deal;
    }
}
