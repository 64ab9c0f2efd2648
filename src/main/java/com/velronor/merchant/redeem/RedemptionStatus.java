/*
 * Outcome of a redemption that can be parcelled and reports success, plus a localized title and
 * message for display.
 */
package com.velronor.merchant.redeem;

import android.content.Context;
import android.os.Parcelable;

public interface RedemptionStatus extends Parcelable {

    boolean isSuccess();

    String getMessage(Context context);

    String getTitle(Context context);

}
