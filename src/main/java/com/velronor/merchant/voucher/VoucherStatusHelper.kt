/*
 * Turns a deal and a point in time into one voucher status, then into UI text, string resource ids
 * and icon ids. Every public query goes through the private getStatus, which tests conditions in a
 * fixed priority order and returns the first match. Each of those tests calls deal.error(date)
 * again rather than reusing one result. The country region decides the wording for
 * expired-but-redeemable deals, and the injected formatter renders prices. Apart from the injected
 * collaborators the helper holds no state, so its methods can be called in any order.
 */
package com.velronor.merchant.voucher

import android.content.res.Resources
import android.view.View
import android.widget.TextView

import com.velronor.merchant.domain.errors.VoucherError
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.Money
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.i8n.DateFormatUtil
import com.velronor.merchant.voucher.Status.*
import com.velronor.redemption.R

import java.util.Date

import javax.inject.Singleton

@Singleton
class VoucherStatusHelper(
    private val resource: Resources,
    private val countryConfiguration: CountryConfiguration,
    private val countryCurrencyFormatter: CountryCurrencyFormatter
) {
    /**
     * Separator placed between a message and the date or price appended to it in the long texts.
     */
    private val space = " "

    /**
     * When redeemed, the label is made visible with the "used" text and the view shows the usage
     * date. Otherwise only the view's text changes, and the label keeps whatever visibility and
     * text it already had. The view's colour is set on both paths.
     */
    fun updateStatus(statusCodeLabel: TextView, statusCodeView: TextView, product: Deal, textColor: Int, currentTime: Date) {
        if (isAlreadyRedeemed(product, currentTime)) {
            statusCodeLabel.visibility = View.VISIBLE
            statusCodeLabel.setText(R.string.voucher_voucher_status_used)
            statusCodeLabel.setTextColor(textColor)
            statusCodeView.text = DateFormatUtil.toDateTimeString(product.usageDate)
        } else {
            statusCodeView.setText(getAsStatusStringTitle(product, currentTime))
        }
        statusCodeView.setTextColor(textColor)
    }

    /**
     * Only expired-but-redeemable and valid get their own icons; refunded, pending, rejected, not
     * viewed, redeemed, expired and unknown all share the third.
     */
    fun getDrawableForStatus(product: Deal, currentTime: Date): Int {
        return when (getStatus(product, currentTime)) {
            EXPIRED_BUT_REDEEMABLE -> R.drawable.icon_voucher_info
            VALID -> R.drawable.icon_voucher_validvoucher
            else -> R.drawable.icon_voucher_sadface
        }
    }

    private fun isExpired(deal: Deal, date: Date): Boolean {
        // Expired either by date or because the deal reports a VoucherExpired error.
        return deal.isExpiredByDate(date) || isExpired(deal.error(date))
    }

    private fun isRefunded(deal: Deal, date: Date): Boolean {
        return deal.error(date) is VoucherError.RefundedVoucher
    }

    private fun isRejected(deal: Deal, date: Date): Boolean {
        return deal.error(date) is VoucherError.RejectedVoucher
    }

    private fun isPending(deal: Deal, date: Date): Boolean {
        return deal.error(date) is VoucherError.PendingVoucher
    }

    /**
     * All three conditions must hold. A deal that is past its date but not yet viewed fails this
     * check and becomes EXPIRED in getStatus.
     */
    fun Deal.isExpiredButRedeemable(currentTime: Date): Boolean {
        return isExpiredByDate(currentTime) && isRedeemable() && !voucher.povNotViewed
    }

    fun getAsStatusStringTitle(product: Deal, currentTime: Date): Int = translate(product, currentTime)

    /**
     * Coarser than translate: refunded, rejected, pending, not viewed and unknown all collapse
     * into the invalid text.
     */
    fun getAsStatusStringScreenTitle(product: Deal, currentTime: Date): Int {
        return when (getStatus(product, currentTime)) {
            REDEEMED -> R.string.voucher_voucher_status_used
            EXPIRED, EXPIRED_BUT_REDEEMABLE -> R.string.voucher_voucher_voucher_expired_short
            VALID -> R.string.voucher_voucher_status_valid
            else -> R.string.redemption_navigation_invalid
        }
    }

    private fun isAlreadyRedeemed(deal: Deal, date: Date): Boolean {
        return isAlreadyRedeemed(deal.error(date))
    }

    private fun translate(deal: Deal, date: Date): Int {
        return when (getStatus(deal, date)) {
            REDEEMED -> R.string.redemption_used_groupon_title
            EXPIRED_BUT_REDEEMABLE -> getExpiredButRedeemableShortStatusText()
            REFUNDED -> R.string.dashboard_dashboard_transactions_refunded_item
            REJECTED -> R.string.voucher_voucher_status_rejected
            PENDING -> R.string.voucher_voucher_status_pending
            EXPIRED -> R.string.voucher_voucher_voucher_expired_short
            VALID -> R.string.redemption_valid_groupon
            NOT_VIEWED -> R.string.voucher_search_not_viewed
            else -> R.string.redemption_navigation_invalid
        }
    }

    /**
     * Overloads on the error value; isExpired(Deal, Date) uses this one as its second test.
     */
    private fun isExpired(e: VoucherError?): Boolean = e is VoucherError.VoucherExpired

    private fun isAlreadyRedeemed(e: VoucherError?): Boolean = e is VoucherError.AlreadyRedeemed

    /**
     * For example, an expired deal yields the expired message, a space, then the long form of
     * voucherExpiration. Statuses without their own text fall back to the deal title, or to an
     * empty string when the title is null.
     */
    fun getAsLongStatusString(product: Deal, currentTime: Date): String {
        val statusText = when (getStatus(product, currentTime)) {
            REDEEMED -> getString(R.string.redemption_used_groupon_message) + space + DateFormatUtil.toDateStringLong(product.usageDate)
            REFUNDED -> getString(R.string.general_error_general_error_voucher_refunded)
            EXPIRED_BUT_REDEEMABLE -> getExpiredButRedeemableLongStatusText(product, currentTime)
            EXPIRED -> getExpiredLongStatusText(product)
            else -> product.details.title ?: ""
        }
        return statusText
    }

    /**
     * Refunded, pending, rejected, valid and unknown fall through to !isInvalid(). UNKNOWN is
     * reached only when isInvalid() is true, so it yields false, while VALID yields true.
     */
    fun isRedeemable(deal: Deal, currentTime: Date): Boolean {
        return when (getStatus(deal, currentTime)) {
            NOT_VIEWED -> false
            REDEEMED -> false
            EXPIRED -> false
            EXPIRED_BUT_REDEEMABLE -> true
            else -> !deal.isInvalid()
        }
    }

    /**
     * The first true branch wins. REDEEMED outranks everything. EXPIRED_BUT_REDEEMABLE must come
     * before EXPIRED, because a deal past its date would otherwise match isExpired. NOT_VIEWED is
     * considered only after every error check.
     */
    private fun getStatus(deal: Deal, date: Date): Status {
        return when {
            isAlreadyRedeemed(deal, date) -> REDEEMED
            deal.isExpiredButRedeemable(date) -> EXPIRED_BUT_REDEEMABLE
            isExpired(deal, date) -> EXPIRED
            isRefunded(deal, date) -> REFUNDED
            isPending(deal, date) -> PENDING
            isRejected(deal, date) -> REJECTED
            deal.voucher.povNotViewed -> NOT_VIEWED
            !deal.isInvalid() -> VALID
            else -> UNKNOWN
        }
    }

    private fun getString(id: Int): String {
        return resource.getString(id)
    }

    private fun getExpiredButRedeemableShortStatusText(): Int {
        // The US region gets its own title; elsewhere the short text is the same as for EXPIRED.
        return if (countryConfiguration.country.isUSRegion()) {
            R.string.redemption_alchemy_groupon_title
        } else {
            R.string.voucher_voucher_voucher_expired_short
        }
    }

    private fun getExpiredButRedeemableLongStatusText(deal: Deal, date: Date): String {
        // US region: the message, a space, then the displayed price at that date, formatted for
        // the country, in parentheses. Elsewhere it is identical to the EXPIRED long text.
        return if (countryConfiguration.country.isUSRegion()) {
            getString(R.string.voucher_voucher_alchemy) + space + "(" + deal.displayedPrice(date)
                .format() + ")"
        } else {
            getExpiredLongStatusText(deal)
        }
    }

    private fun Money.format(): String {
        return countryCurrencyFormatter.format(this)
    }

    private fun getExpiredLongStatusText(deal: Deal): String {
        return getString(R.string.redemption_expired_groupon_message) + space + DateFormatUtil.toDateStringLong(deal.voucherExpiration)
    }

}
