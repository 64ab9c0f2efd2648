package com.velronor.merchant.domain.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.velronor.redemption.R

/**
 * State of a deal, with the label and the colour it is shown with.
 */
enum class DealStatus(@StringRes val stringId: Int, @ColorRes val colorId: Int) {
    LIVE(R.string.deal_status_live, R.color.groupon_green),
    CLOSED(R.string.deal_status_closed, R.color.groupon_medium_gray),
    SCHEDULED(R.string.deal_status_scheduled, R.color.merchant_dark_blue),
    PAUSED(R.string.deal_status_paused, R.color.groupon_alert_orange)
}
