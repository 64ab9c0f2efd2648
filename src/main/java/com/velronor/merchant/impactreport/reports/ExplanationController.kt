/*
 * Maps an overview card type, given as an ordinal of ViewHolderFactory.Types, to the title,
 * message and icon of its explanation screen. Only VIEWS_OVERVIEW and CLICKS_OVERVIEW have
 * entries, and every other value returns null, so callers can skip that part. Messages depend on
 * the configured country. Outside the United States only the base text is returned. For the United
 * States a second text is appended and its highlighted part is set in bold.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.redemption.R

class ExplanationController(private val resource: Resources,
                            private val countryConfiguration: CountryConfiguration) {

    fun getTitle(type: Int): String? {
        return when (type) {
            ViewHolderFactory.Types.VIEWS_OVERVIEW.ordinal -> resource.getString(R.string.impactreport_enh_explain_impressions_title)
            ViewHolderFactory.Types.CLICKS_OVERVIEW.ordinal -> resource.getString(R.string.impactreport_enh_explain_clicks_title)
            else -> null
        }
    }

    fun getMessage(type: Int): CharSequence? {
        return when (type) {
            ViewHolderFactory.Types.VIEWS_OVERVIEW.ordinal -> getString(R.string.impactreport_enh_explain_impressions_text, R.string.impactreport_enh_explain_impressions_text_usa, R.string.impactreport_enh_explain_text_highlighted)
            ViewHolderFactory.Types.CLICKS_OVERVIEW.ordinal -> getString(R.string.impactreport_enh_explain_clicks_text, R.string.impactreport_enh_explain_clicks_text_usa, R.string.impactreport_enh_explain_text_highlighted)
            else -> null
        }
    }

    /**
     * Both branches start from firstStringId, so the United States message always begins with the
     * same base text the other countries get. The country is read on every call, not cached.
     */
    private fun getString(firstStringId: Int, secondStringId: Int, appendStringId: Int): CharSequence {
        return if (countryConfiguration.country.name != Country.Name.UNITED_STATE)
            resource.getString(firstStringId)
        else
            getFormattedString(firstStringId, secondStringId, appendStringId)
    }

    /**
     * Joins base text and country text. The country string is a format that takes the highlighted
     * string as its argument. The highlight is then found by searching the joined text, so bold
     * starts at its first occurrence even if that lies in the base text.
     */
    private fun getFormattedString(firstStringId: Int, secondStringId: Int, appendStringId: Int): CharSequence {
        val importantString = resource.getString(appendStringId)
        val message = resource.getString(firstStringId)
        val messageImportant = resource.getString(secondStringId, importantString)
        val spannable = SpannableString(message + messageImportant)

        // Example: for a 40-character joined text whose highlight begins at 30, end is 40 and the
        // span covers indices 30 through 38.
        val start = spannable.indexOf(importantString)
        val end = spannable.length

        // Bold from the highlighted part up to the last character, which stays plain
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    fun getExplanationIcon(type: Int): Int? {
        return when (type) {
            ViewHolderFactory.Types.VIEWS_OVERVIEW.ordinal -> R.drawable.il_impressions
            ViewHolderFactory.Types.CLICKS_OVERVIEW.ordinal -> R.drawable.il_pageviews
            else -> null
        }
    }
}
