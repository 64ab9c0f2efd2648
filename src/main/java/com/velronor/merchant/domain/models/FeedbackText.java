/*
 * Parcelable feedback entry made of text, a date and a public-reply flag. The public constructor
 * routes the text through StringUtils.asNonNull and wraps the Date in a ParcelableDate. The Parcel
 * constructor reads the three values in the order writeToParcel writes them. Equality and hashing
 * use the text alone.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.shared.utils.ParcelableUtilsKt;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.Date;

public class FeedbackText implements Parcelable {

    /**
     * Empty value: empty text, the date of ParcelableDate.NO_DATE, and publicReply set to false.
     */
    public static final FeedbackText NONE = new FeedbackText("",
            ParcelableDate.NO_DATE.getDate(),
            false);

    private final String text;
    private final ParcelableDate date;
    private final Boolean publicReply;

    public FeedbackText(String text,
                        Date date,
                        Boolean publicReply) {
        this.text = StringUtils.asNonNull(text);
        this.date = new ParcelableDate(date);
        this.publicReply = publicReply;
    }

    @Override
    public boolean equals(Object o) {
        // Two entries with the same text but different dates or reply flags count as equal.
        if (! (o instanceof FeedbackText)) return false;

        return ((FeedbackText)o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeParcelable(this.date, flags);
        ParcelableUtilsKt.writeBoolean(dest, this.publicReply);
    }

    public static final Creator<FeedbackText> CREATOR = new Creator<FeedbackText>() {
        @Override
        public FeedbackText createFromParcel(Parcel source) {
            return new FeedbackText(source);
        }

        @Override
        public FeedbackText[] newArray(int size) {
            return new FeedbackText[size];
        }
    };

    public String getText() {
        return text;
    }

    public Date getDate() {
        // Returns a new Date built from the stored time, so changing the returned object leaves
        // this entry untouched.
        return new Date(date.getTime());
    }

    public Boolean isPublicReply() {
        return publicReply;
    }

    /**
     * Must read text, date and flag in that order to match writeToParcel; values read here do not
     * pass through asNonNull.
     */
    private FeedbackText(Parcel in) {
        this.text = in.readString();
        this.date = in.readParcelable(ParcelableDate.class.getClassLoader());
        this.publicReply = ParcelableUtilsKt.readBoolean(in);
    }
}
