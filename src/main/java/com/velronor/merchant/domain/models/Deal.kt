/*
 * Models a merchant deal as an immutable, parcelable value. Its identity, voucher codes, usage
 * date and redemption state are read through its Voucher, while prices and print details come from
 * DealAmounts and DealPrintDetails. Companion factories build the redemption, listing and summary
 * variants and fill the parts they leave out with NO_* values. Every date-dependent query takes
 * the current date from the caller.
 */
package com.velronor.merchant.domain.models

import android.os.Parcelable
import com.velronor.merchant.domain.errors.VoucherError
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize writes only the primary-constructor properties, so id below is recomputed from voucher
 * when a Deal is unparceled.
 */
@Parcelize
data class Deal(
    private val status: DealStatus,
    val canBeUnpaused: Boolean,
    private val amounts: DealAmounts,
    private val startedAt: ParcelableDate,
    val voucher: Voucher,
    val details: DealPrintDetails,
    val dealSubItems: List<Deal>?,
    val summary: Summary,
    private val expiresAt: ExpirationDate,
    val isCloDeal: Boolean
) : Parcelable {


    /**
     * Computed once at construction and stored, whereas ids re-reads voucher.ids on every access.
     */
    val id: String = voucher.ids.dealId

    val ids: DealAndVoucherIds get() = voucher.ids
    val voucherCodes: VoucherCodes? get() = voucher.voucherCodes
    val voucherExpiration: Date? get() = voucher.expirationDate

    val cap: Long
        get() : Long {
            return details.cap
        }
    val title: String
        get() : String {
            return details.title ?: ""
        }

    /**
     * Builds a new Date on each access, so callers can mutate the result without affecting
     * startedAt.
     */
    val startDate: Date get() = Date(startedAt.time)

    val usageDate: Date? get() = voucher.usageDate.date

    private val discountedPrice: Money get() = amounts.pricePayed
    private val fullPrice: Money get() = amounts.valueBought

    // An expired US voucher is shown at the price that was paid, otherwise at its full value
    fun displayedPrice(currentDate: Date) : Money = if (isUsExpiredByDate(currentDate)) discountedPrice else fullPrice

    fun error(currentDate: Date): VoucherError? = voucher.error(currentDate)
    fun isInvalid() = voucher.isInvalid()

    /**
     * Both conditions must hold, so an expired non-US voucher returns false and displayedPrice
     * falls back to fullPrice.
     */
    private fun isUsExpiredByDate(date: Date) = voucher.expiration.isUs && voucher.expiration.isExpiredByDate(date)
    fun isExpiredByDate(currentDate: Date) = voucher.expiration.isExpiredByDate(currentDate)

    fun isRedeemable() = voucher.isRedeemable

    /**
     * Only ids and voucherCodes decide equality, so summary, amounts, status and dates are
     * ignored; for example, createWithSummary(deal, s) returns a copy that equals deal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Deal) {
            return this.ids == other.ids && this.voucherCodes == other.voucherCodes
        }
        return false
    }

    /**
     * Hashes ids alone, which stays consistent with equals because any two equal deals share equal
     * ids.
     */
    override fun hashCode(): Int {
        return ids.hashCode()
    }

    companion object {
        @JvmStatic
        fun createDealForRedemption(dealStatus: DealStatus,
                                    details: DealPrintDetails,
                                    amounts: DealAmounts,
                                    voucher: Voucher
        ): Deal {
            // A redemption deal has no sub items, start date, summary or expiration, and it cannot
            // be unpaused.
            return Deal(
                status = dealStatus,
                canBeUnpaused = false,
                amounts = amounts,
                startedAt  = ParcelableDate.NO_DATE,
                voucher = voucher,
                details = details,
                dealSubItems = null,
                summary = Summary.NO_SUMMARY,
                expiresAt = ExpirationDate.NO_EXPIRATION,
                isCloDeal = false
            )
        }

        @JvmStatic
        fun createWithSummary(copyFrom: Deal, stats: Summary): Deal {
            // copy keeps every other property, including the voucher, so the result still equals
            // copyFrom.
            return copyFrom.copy(summary = stats)
        }

        @JvmStatic
        fun createWithSummaryAndExpiration(copyFrom: Deal, expirationDate: ExpirationDate, stats: Summary): Deal {
            return copyFrom.copy(summary = stats, expiresAt = expirationDate)
        }

        @JvmStatic
        fun createDealForListing(
            voucher: Voucher,
            status: DealStatus,
            canBeUnpaused: Boolean,
            details: DealPrintDetails,
            amounts: DealAmounts,
            startedAt: ParcelableDate,
            options: List<Deal>,
            isCloDeal: Boolean
        ) : Deal {
            // A listing deal keeps the caller's options as dealSubItems but starts with no summary
            // or expiration, which createWithSummaryAndExpiration can set on a copy.
            return Deal(
                status = status,
                canBeUnpaused = canBeUnpaused,
                amounts = amounts,
                startedAt = startedAt,
                voucher = voucher,
                details = details,
                summary = Summary.NO_SUMMARY,
                dealSubItems = options,
                expiresAt = ExpirationDate.NO_EXPIRATION,
                isCloDeal = isCloDeal
            )
        }

        fun createSimplyDeal(id: String) : Deal {
            return Deal(
                status = DealStatus.CLOSED,
                canBeUnpaused = false,
                amounts = DealAmounts.NONE,
                startedAt = ParcelableDate.NO_DATE,
                voucher = VoucherBuilder.forIds(id, id).get(),
                details = DealPrintDetails.NONE,
                summary = Summary.NO_SUMMARY,
                dealSubItems = null,
                expiresAt = ExpirationDate.NO_EXPIRATION,
                isCloDeal = false
            )
        }

        /**
         * Built once when the companion is initialised, and every reference to NO_DEAL shares this
         * single instance.
         */
        @JvmField
        val NO_DEAL = createSimplyDeal("")
    }
}
