/*
 * Holds one customer review (ID, recommend flag, date, message, rating, option title, user name
 * and the merchant's reply) and passes it between components as a Parcelable. A reply is attached
 * by building a new object with createAfterReply. Whether the review can still be replied to
 * depends on the reply being FeedbackText.NONE. The date is stored as a ParcelableDate and handed
 * out as a fresh Date.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velronor.merchant.shared.utils.ParcelableUtilsKt;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.Date;

//specialised class to store user feedback
public class CustomerFeedback implements Parcelable, Identifiable {
    /**
     * NONE uses the epoch as its date, rating 0 and FeedbackText.NONE, so hasRating and hasReplies
     * are both false for it.
     */
    public static final CustomerFeedback NONE =
            new CustomerFeedback("", true, "", new Date(0), 0.0f, "", "", FeedbackText.NONE);

    public static final Creator<CustomerFeedback> CREATOR = new Creator<CustomerFeedback>() {
        @Override
        public CustomerFeedback createFromParcel(Parcel in) {
            return new CustomerFeedback(in);
        }

        @Override
        public CustomerFeedback[] newArray(int size) {
            return new CustomerFeedback[size];
        }
    };

    private final String id;
    private final boolean recommend;
    private final ParcelableDate date;
    private final String message;
    private final float rating;
    private final String optionTitle;
    private final String userName;
    private FeedbackText merchantReply = FeedbackText.NONE;


    private CustomerFeedback(Parcel in) {
        // Reads fields in writeToParcel order. Strings here are not passed through asNonNull.
        id = in.readString();
        recommend = ParcelableUtilsKt.readBoolean(in);
        date = in.readParcelable(ParcelableDate.class.getClassLoader());
        message = in.readString();
        rating = in.readFloat();
        optionTitle = in.readString();
        userName = in.readString();
        merchantReply = in.readParcelable(FeedbackText.class.getClassLoader());
    }

    public CustomerFeedback(String id, boolean recommend, String message, Date date, Float rating, String optionTitle, String userName, FeedbackText merchantReply) {
        // id, message and optionTitle go through asNonNull, while userName and merchantReply are
        // kept as given. The boxed Float rating is unboxed on assignment, and the Date is wrapped
        // in a new ParcelableDate.
        this.id = StringUtils.asNonNull(id);
        this.recommend = recommend;
        this.message = StringUtils.asNonNull(message);
        this.date = new ParcelableDate(date);
        this.rating = rating;
        this.optionTitle = StringUtils.asNonNull(optionTitle);
        this.userName = userName;
        this.merchantReply = merchantReply;
    }

    public static CustomerFeedback createAfterReply(CustomerFeedback source, FeedbackText merchantReply) {
        // Copies every field from source except the reply, which is replaced. The source object is
        // left unchanged, so callers must use the returned copy.
        return new CustomerFeedback(
                source.getId(),
                source.recommend,
                source.getText(),
                source.getReviewDate(),
                source.getRating(),
                source.getOptionTitle(),
                source.getUserName(),
                merchantReply
        );
    }

    public String getText() {
        return message;
    }

    public boolean wouldRecommend() {
        return recommend;
    }

    public Date getReviewDate() {
        return new Date(date.getTime());
    }

    public float getRating() {
        return rating;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public String getUserName() {
        return userName;
    }

    public boolean hasRating() {
        // Exactly 0.0 counts as no rating. For example, 0.0f gives false and 0.5f gives true.
        return (rating != 0.0f);
    }

    public boolean isReplyable() {
        // Feedback can be replied to only while its reply equals FeedbackText.NONE.
        return !hasReplies();
    }

    public boolean hasReplies() {
        return !merchantReply.equals(FeedbackText.NONE);
    }

    public boolean hasUserName() {
        return !TextUtils.isEmpty(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        ParcelableUtilsKt.writeBoolean(dest, recommend);
        dest.writeParcelable(date, flags);
        dest.writeString(message);
        dest.writeFloat(rating);
        dest.writeString(optionTitle);
        dest.writeString(userName);
        dest.writeParcelable(merchantReply, flags);
    }

    @Override
    public String getId() {
        return id;
    }

    public FeedbackText getReply() {
        return merchantReply;
    }

    @Override
    public String toString() {
        return id;
    }
}
