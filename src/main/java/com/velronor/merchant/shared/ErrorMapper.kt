/*
 * Converts a BackendException into a user-facing message. It matches the exception's runtime class
 * to a string resource and reads that resource from the injected Resources. The first matching is
 * check wins, and any type not listed falls to the generic API error string.
 */
package com.velronor.merchant.shared

import android.content.res.Resources

import com.velronor.merchant.domain.errors.AlreadyRedeemedException
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.errors.CodeDoesNotExistsException
import com.velronor.merchant.domain.errors.InvalidEmailFormatException
import com.velronor.merchant.domain.errors.OfflineException
import com.velronor.merchant.domain.errors.PaymentException
import com.velronor.merchant.domain.errors.RedemptionNotSupportedException
import com.velronor.merchant.domain.errors.RefundedVoucherException
import com.velronor.merchant.domain.errors.VoucherExpiredException
import com.velronor.redemption.R

class ErrorMapper(private val resources: Resources) {

    /**
     * The text comes from Resources.getString, so it follows the device's current locale.
     */
    fun getStringForError(error: BackendException): String {
        return resources.getString(getId(error))
    }

    /**
     * Because the when branches are tested in order, an exception that is a subtype of two listed
     * classes gets the earlier message. A new exception type needs a branch above else to get its
     * own text.
     */
    private fun getId(e: BackendException): Int {
        return when (e) {
            is OfflineException -> {
                R.string.general_error_error_no_network
            }
            is CodeDoesNotExistsException -> {
                R.string.general_error_general_error_code_does_not_exist
            }
            is VoucherExpiredException -> {
                R.string.general_error_general_error_voucher_expired
            }
            is AlreadyRedeemedException -> {
                R.string.general_error_general_error_already_redeemed
            }
            is RefundedVoucherException -> {
                R.string.general_error_general_error_voucher_refunded
            }
            is PaymentException -> {
                R.string.general_error_general_error_voucher_payment
            }
            is InvalidEmailFormatException -> {
                // An invalid email maps to the receipt-screen message instead of a general_error
                // string.
                R.string.receipt_receipt_incorrect
            }
            is RedemptionNotSupportedException -> {
                R.string.general_error_redemption_not_supported
            }
            else -> {
                // Catch-all, e.g. for a plain BackendException or any unlisted subtype.
                R.string.general_error_general_error_api
            }
        }
    }

}
