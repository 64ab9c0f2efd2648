/*
 * Describes a redemption that failed because the voucher was already redeemed, wrapping a
 * VoucherError.AlreadyRedeemed as its only state. getMessage fills a localized template with the
 * redemption source and a relative time such as "5 minutes ago". Parcelling writes only the
 * wrapped error, and the Parcel constructor reads it back, so this status can travel between
 * screens.
 */
package com.velronor.merchant.redeem;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import androidx.annotation.VisibleForTesting;

import com.velronor.merchant.domain.errors.AlreadyRedeemedException;
import com.velronor.merchant.domain.errors.VoucherError;
import com.velronor.merchant.domain.models.RedemptionSource;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.redemption.R;

import java.util.Date;

public class AlreadyRedeemedStatus implements RedemptionStatus {

    private final VoucherError.AlreadyRedeemed exception;

    /**
     * Converts the domain exception with asError, so the status holds the error form rather than
     * the exception itself.
     */
    public static AlreadyRedeemedStatus from(AlreadyRedeemedException exception) {
        return new AlreadyRedeemedStatus(exception.asError());
    }

    /**
     * Reads the single parcelable that writeToParcel wrote, using the error class's own class
     * loader to rebuild it.
     */
    private AlreadyRedeemedStatus(Parcel in) {
        exception = in.readParcelable(VoucherError.AlreadyRedeemed.class.getClassLoader());
    }

    @VisibleForTesting
    AlreadyRedeemedStatus(VoucherError.AlreadyRedeemed exception) {
        this.exception = exception;
    }

    @Override public boolean isSuccess() {
        return false;
    }

    @Override public String getMessage(Context context) {
        Date redemptionDate = exception.getRedemptionDate();
        // The template has "source" and "date" placeholders, filled by the two translate
        // overloads.
        return phrase(context, R.string.voucher_voucher_already_redeemed_with_action)
                .put("source", translate(context, exception.getRedemptionSource()))
                .put("date", translate(redemptionDate)).format().toString();
    }

    /**
     * A separate method so tests can replace the SafePhrase lookup.
     */
    @VisibleForTesting
    SafePhrase phrase(Context context, int text) {
        return SafePhrase.from(context, text);
    }

    @Override public String getTitle(Context context) {
        return context.getString(R.string.voucher_voucher_already_redeemed_short);
    }

    public VoucherError.AlreadyRedeemed getError() {
        return exception;
    }

    private String translate(Context context, RedemptionSource redemptionSource) {
        // Unlisted enum values get the generic "unknown" label, while a null source makes the enum
        // switch throw NullPointerException.
        switch (redemptionSource) {
            case MERCHANT_APP:
                return context.getString(R.string.redemption_by_merchant_app);
            case MERCHANT_WEB:
                return context.getString(R.string.redemption_by_merchant_web);
            case CONSUMER_APP:
                return context.getString(R.string.redemption_by_consumer_app);
            default:
                return context.getString(R.string.redemption_by_unknown);
        }
    }

    private String translate(Date redemptionDate) {
        long now = new Date().getTime();
        long ms = redemptionDate.getTime();
        // A redemption time later than the device clock is moved to one minute before now, so the
        // text reads as a minute in the past rather than in the future.
        if (ms > now) {
            ms = now - DateUtils.MINUTE_IN_MILLIS;
        }
        return getAsTimeSpan(ms, now);
    }

    @VisibleForTesting
    protected String getAsTimeSpan(long ms, long now) {
        // Uses one minute as the minimum resolution.
        return String.valueOf(DateUtils.getRelativeTimeSpanString(ms,
                now, DateUtils.MINUTE_IN_MILLIS));
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Writes only the error, and the Parcel constructor must read back exactly this one value.
        dest.writeParcelable(exception, flags);
    }

    public static final Creator<AlreadyRedeemedStatus> CREATOR =
            new Creator<AlreadyRedeemedStatus>() {
        @Override public AlreadyRedeemedStatus createFromParcel(Parcel parcel) {
            return new AlreadyRedeemedStatus(parcel);
        }

        @Override public AlreadyRedeemedStatus[] newArray(int size) {
            return new AlreadyRedeemedStatus[size];
        }
    };
}
