/*
 * Holds the per-voucher detail block with defaults for every field and answers queries about
 * state, dates, codes and amounts. Redemption flags come from merchantRedeemable, pending and
 * rejection from the fulfillment status text, and codes from the public, private or security code
 * fields.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.domain.models.VoucherCodes

import java.util.Date

data class JsonVoucherDetails(
    val expiresAt: String = "",
    val merchantRedeemable: JsonVoucherRedeemable = JsonVoucherRedeemable(),
    val redemption: JsonVoucherRedemptionStatus = JsonVoucherRedemptionStatus(),
    val publicRedemptionCode: JsonVoucherCode = JsonVoucherCode(),
    private val privateRedemptionCode: JsonVoucherCode = JsonVoucherCode(),
    val hasRetainedValue: Boolean = false,
    val fulfillment: JsonFulfillment = JsonFulfillment(),
    private val securityCode: String? = null,
    val grouponCode: String? = null
) {
    data class JsonFulfillment(
        val status: String = "",
        val reservedAt: String = "",
        val reversedAt: String = ""
    )

    companion object

    fun isRedeemable() = merchantRedeemable.isRedeemable
    fun isAlreadyRedeemed() = merchantRedeemable.redeemed
    fun isRefunded() = merchantRedeemable.refunded
    /**
     * Rejected needs both a reversed fulfillment and a cancelled payment; either alone returns
     * false.
     */
    fun isRejected() = fulfillment.status == "reversed" && merchantRedeemable.paymentCancelled
    fun isPending() = fulfillment.status == "reserved"
    fun getUsageDate(dateParserAndFormatter: DateParserAndFormatter): Date = dateParserAndFormatter.parse(redemption.redeemedAt)
    fun getCodes(): VoucherCodes {
        // Compared by data-class equality, so a public code with a null code and NO_FORMAT counts
        // as absent and yields NO_CODES.
        return if(publicRedemptionCode != JsonVoucherCode.NO_VOUCHER_CODE) {
            VoucherCodes(securityCodeUS ?: "", publicRedemptionCode.code ?: "") } else VoucherCodes.NO_CODES
    }

    private val hasPrivateCode: Boolean
        get() = privateRedemptionCode != JsonVoucherCode.NO_VOUCHER_CODE && !privateRedemptionCode.code.isNullOrEmpty()

    private val securityCodeUS: String?
        get() = if(hasPrivateCode) {
            privateRedemptionCode.code
        } else {
            publicRedemptionCode.code
        }

    /**
     * A null or blank securityCode gives NO_CODES; otherwise the same string fills both
     * VoucherCodes arguments.
     */
    fun getEmeaCodes() = securityCode?.takeIf { it.isNotBlank() }?.run { VoucherCodes(this, this) } ?: VoucherCodes.NO_CODES
    fun getAmounts() = redemption.getAmounts()
}
