/*
 * Maps one deserialized voucher search result to a SearchVoucher model. asModel combines the
 * inherited details and deal with the customer and price fields. The status comes from
 * calculateStatus, which fills a VoucherStatus.Builder with the derived status, four parsed dates,
 * the bill and tip totals and the redeemable flag. customer and deal are lateinit, so asModel
 * throws if either was never assigned.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel
import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.domain.models.ParcelableDate
import com.velronor.merchant.shared.utils.StringUtils
import com.velronor.merchant.vouchersearch.model.DealReference
import com.velronor.merchant.vouchersearch.model.SearchVoucher
import com.velronor.merchant.vouchersearch.model.Status
import com.velronor.merchant.vouchersearch.model.VoucherPrice
import com.velronor.merchant.vouchersearch.model.VoucherStatus

class JsonSearchVoucher : JsonVoucher(), JsonNetworkModel<SearchVoucher> {
    /**
     * Read by asModel for both names; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customer: JsonVoucherCustomer
    private val price: JsonVoucherPrice? = null

    /**
     * A missing uuid becomes an empty string; the voucher number is the public redemption code's
     * value, null when that code has none.
     */
    override fun asModel(): SearchVoucher =
        SearchVoucher(
            uuid = uuid ?: "",
            firstName = customer.firstName,
            lastName = customer.lastName,
            voucherNumber = details.publicRedemptionCode.code,
            grouponCode = details.grouponCode,
            status = calculateStatus(),
            optionTitle = deal.bestTitle,
            prices = VoucherPrice(price),
            dealReference = createDealReference()
        )

    private fun createDealReference() = DealReference(title = StringUtils.asNonNull(deal.title), finePrint = deal.finePrint, dealAmounts = deal.amountModel)

    private fun calculateStatus(): VoucherStatus {
        // The builder starts from the derived status, and build runs only after the dates, totals
        // and redeemable flag are set.
        val builder = VoucherStatus.Builder(getStatus())
        addDates(builder)
        addBillDetails(builder)
        builder.isRedeemable = details.merchantRedeemable.isRedeemable
        return builder.build()
    }

    private fun addDates(builder: VoucherStatus.Builder) {
        addDates(DateParserAndFormatter(), builder)
    }

    private fun addDates(dateParserAndFormatter: DateParserAndFormatter, builder: VoucherStatus.Builder) {
        builder.expirationDate = ParcelableDate(dateParserAndFormatter.parse(details.expiresAt))
        // Fulfillment reservedAt supplies the sold date and reversedAt the refunded date; each
        // string, possibly the empty default, goes through the same parser.
        builder.soldDate = ParcelableDate(dateParserAndFormatter.parse(details.fulfillment.reservedAt))
        builder.redeemedDate = ParcelableDate(dateParserAndFormatter.parse(details.redemption.redeemedAt))
        builder.refundedDate = ParcelableDate(dateParserAndFormatter.parse(details.fulfillment.reversedAt))
    }

    private fun addBillDetails(builder: VoucherStatus.Builder) {
        builder.totalBill = details.redemption.totalBill.asModel()
        builder.totalTip = details.redemption.totalTip.asModel()
    }

    // Derives the voucher status from the merchant redemption flags, checked in priority order.
    private fun getStatus(): Status =
        details.merchantRedeemable.run {
            when {
                // Example: redeemed and refunded both true yields REDEEMED, since the first
                // matching branch wins.
                redeemed -> Status.REDEEMED
                refunded -> Status.REFUNDED
                unfulfilled || paymentCancelled -> Status.CANCELED
                // Reached only when redeemed, refunded, unfulfilled and paymentCancelled are all
                // false, so a refunded voucher with retained value stays REFUNDED.
                details.hasRetainedValue -> Status.EXPIRED
                isRedeemable && !redeemed && !unfulfilled && !refunded && !paymentCancelled -> Status.PURCHASED
                // Reached only when isRedeemable is false; with povNotViewed also false the status
                // falls to UNKNOWN.
                povNotViewed -> Status.NOT_VIEWED
                else -> Status.UNKNOWN
            }
        }
}
