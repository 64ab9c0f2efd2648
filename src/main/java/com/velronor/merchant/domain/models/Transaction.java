/*
 * Represents one payment as an immutable parcelable value holding an amount, token id, payment
 * status, check number and date. Instances come from the package-private constructor or are
 * rebuilt by CREATOR through the private Parcel constructor, which must read fields in exactly the
 * order writeToParcel writes them. Equality uses the token id and status, while the hash uses the
 * token id alone.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.shared.utils.StringUtils;

public class Transaction implements Parcelable {
    public enum PaymentType {CASH, CREDIT, OTHER}

    public enum PaymentStatus {
        BACK_OFFICE_ERROR,
        CLEARED,
        ERROR,
        NOT_STARTED,
        REJECTED_BY_BANK_GATEWAY,
        SENT_TO_BANK,
        SENT_TO_BANK_GATEWAY,
        VOIDED,
        UNKNOWN;

        // Converts an ordinal (as written to a parcel) back to the enum value.
        public static PaymentStatus fromOrdinal(int ordinal) {
            // An ordinal outside 0..8 throws ArrayIndexOutOfBoundsException, and reordering the
            // constants changes the meaning of parcels already written; for example, 6 reads back
            // as SENT_TO_BANK_GATEWAY.
            return values()[ordinal];
        }

        public boolean wellKnown() {
            return this != UNKNOWN;
        }
    }

    /**
     * Sentinel used in place of null; it is equal to any other CLEARED transaction with the same
     * token id.
     */
    public static final Transaction NO_TRANSACTION = new Transaction("", Money.NO_PRICE, ParcelableDate.NO_DATE, "", PaymentStatus.CLEARED);

    protected final Money amount;
    private final String tokenId;
    private final PaymentStatus status;
    private final String checkNumber;
    private final ParcelableDate date;

    Transaction(final String tokenId, final Money amount,
                final ParcelableDate date,
                final String checkNumber,
                final PaymentStatus status) {
        this.tokenId = StringUtils.asNonNull(tokenId);
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.checkNumber = StringUtils.asNonNull(checkNumber);
    }

    @Override
    public void writeToParcel(final Parcel destination, final int flags) {
        destination.writeParcelable(amount, 0);
        destination.writeString(tokenId);
        destination.writeInt(status.ordinal());
        destination.writeString(checkNumber);
        destination.writeParcelable(date, 0);
    }

    @Override
    public int hashCode() {
        // Hashes only tokenId, which equals also compares, so equal transactions hash alike; one
        // token under two statuses shares a hash but is not equal.
        return tokenId.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof Transaction
                && tokenId.equals(((Transaction)obj).tokenId)
                && status.equals(((Transaction)obj).status);
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(final Parcel source) {
            return new Transaction(source);
        }

        @Override
        public Transaction[] newArray(final int size) {
            return new Transaction[size];
        }
    };

    /**
     * Reads in writeToParcel's order: amount, token id, status ordinal, check number, date;
     * changing the order on one side only corrupts every field after the change.
     */
    private Transaction(final Parcel source) {
        this.amount = source.readParcelable(Money.class.getClassLoader());
        this.tokenId = source.readString();
        this.status = PaymentStatus.fromOrdinal(source.readInt());
        this.checkNumber = source.readString();
        this.date = source.readParcelable(ParcelableDate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
