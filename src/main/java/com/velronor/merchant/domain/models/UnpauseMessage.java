/*
 * Extends Message with a Deal so the message can be parceled and compared with its deal. The
 * public constructor always sets the deal to Deal.NO_DEAL, so only the Parcel constructor can
 * carry a different deal, which is read after the Message fields that super.writeToParcel wrote.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.mlsnotifications.models.Message;

import java.util.Collections;
import java.util.List;

public class UnpauseMessage extends Message implements Parcelable {
    public static final UnpauseMessage NONE = new UnpauseMessage("", "", "", Collections.<String>emptyList());

    private final Deal deal;

    public UnpauseMessage(String id, String subject, String messageText, List<String> tags) {
        super(id, subject, messageText, tags);
        deal = Deal.NO_DEAL;
    }

    @Override
    public boolean equals(Object thatObject) {
        return thatObject instanceof UnpauseMessage
                && ((UnpauseMessage)thatObject).deal.equals(this.deal)
                && super.equals(thatObject);
    }

    @Override
    public int hashCode() {
        // Leaves the deal out of the hash, so messages that differ only in their deal share a hash
        // but are not equal.
        return super.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(deal, flags);
    }

    public static final Creator<UnpauseMessage> CREATOR = new Creator<UnpauseMessage>() {
        @Override
        public UnpauseMessage createFromParcel(final Parcel source) {
            return new UnpauseMessage(source);
        }

        @Override
        public UnpauseMessage[] newArray(final int size) {
            return new UnpauseMessage[size];
        }
    };

    protected UnpauseMessage(final Parcel source) {
        super(source);
        // Runs after super(source) because the deal follows the Message fields in the parcel.
        this.deal = source.readParcelable(Deal.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
