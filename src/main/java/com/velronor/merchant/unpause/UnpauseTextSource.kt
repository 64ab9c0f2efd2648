/*
 * Builds a styled confirmation message from a deal out of three parts: the title, a line holding
 * either the city or the start date, and a localized legal notice. Each part gets its own size and
 * color spans and is joined with one and then two newlines. A null context logs an error and
 * yields an empty builder. Since both getters are computed properties, every read of messageText
 * rebuilds the whole text.
 */
package com.velronor.merchant.unpause

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.shared.i8n.DateFormatUtil
import com.velronor.merchant.shared.utils.SaferPhrase
import com.velronor.redemption.R

import timber.log.Timber

class UnpauseTextSource(private val context: Context?, private val unpausableDeal: Deal, private val safePhrase: SaferPhrase) {

    val messageText: CharSequence
        get() {
            val context = context ?: run {
                Timber.e("Activity manager missing")
                return SpannableStringBuilder()
            }

            // A null title becomes empty, so the span range below shrinks to 0..0 and stays valid.
            val title = unpausableDeal.title ?: ""
            val cityAndDateText = cityAndDateText
            val legalNoticeText = context.resources.getString(R.string.unpause_confirmation_legal_notice)

            val titleSpan = SpannableString(title)
            val cityAndDateSpan = SpannableString(cityAndDateText)
            val legalNoticeSpan = SpannableString(legalNoticeText)

            titleSpan.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.small_text_16)), 0, title.length, 0)
            titleSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.groupon_dark_gray)), 0, title.length, 0)

            // The city-or-date line and the legal notice share the 12 size, while the title uses
            // 16.
            cityAndDateSpan.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.small_text_12)), 0, cityAndDateText.length, 0)
            cityAndDateSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.groupon_dark_gray)), 0, cityAndDateText.length, 0)

            legalNoticeSpan.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.small_text_12)), 0, legalNoticeText.length, 0)
            // The legal notice differs from the city-or-date line only in its medium gray color.
            legalNoticeSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.groupon_medium_gray)), 0, legalNoticeText.length, 0)

            // Example: title "Spa" and city "Berlin" give "Spa\nBerlin\n\n" followed by the
            // notice, with each part keeping its spans as it is appended.
            return SpannableStringBuilder(titleSpan)
                    .append("\n")
                    .append(cityAndDateSpan)
                    .append("\n\n")
                    .append(legalNoticeSpan)
        }

    /**
     * Returns the deal's city when it is present. Only a null city falls back to the start date,
     * formatted through the "date" placeholder of formatted_date, so the line never holds both.
     */
    private val cityAndDateText: String
        get() {
            var result = unpausableDeal.details.city
            if (null == result) {
                result = ""
                result += safePhrase.from(R.string.formatted_date)
                        .put("date", DateFormatUtil.toDateString(unpausableDeal.startDate))
                        .format()
            }
            return result
        }
}
