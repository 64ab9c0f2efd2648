/*
 * Bundles the voucher and deal identifiers, which can arrive in either an older id scheme or a
 * uuid scheme, and exposes one dealId built from them. The factories fill different subsets of the
 * fields: fromVoucherUuid copies each uuid into both its id slot and its uuid slot, fromDeal keeps
 * the two apart, and from stores the uuids only in the older slots. Parceling writes and reads all
 * six fields in a fixed order.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.velronor.merchant.shared.utils.StringUtils

class DealAndVoucherIds(
    val voucherId: String?,
    private val oldDealId: String? = null,
    private val dealUuid: String? = null,
    val dealOptionId: String? = null,
    val dealOptionUuid: String? = null,
    private val divisionId: String? = null
) : Parcelable {

    /**
     * Calls StringUtils.firstNonEmpty with dealUuid listed ahead of oldDealId.
     */
    val dealId : String
        get() = StringUtils.firstNonEmpty(dealUuid, oldDealId)

    /**
     * Only dealOptionId and oldDealId decide equality, so two ids that differ only in voucherId,
     * the uuids or divisionId compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DealAndVoucherIds) {
            return dealOptionId == other.dealOptionId && oldDealId == other.oldDealId
        }
        return false
    }

    /**
     * Uses only oldDealId, one of the two fields equals compares, so equal objects still hash
     * alike, and a null oldDealId gives 0.
     */
    override fun hashCode(): Int {
        return oldDealId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DealAndVoucherIds(voucherId=$voucherId, oldDealId=$oldDealId, dealUuid=$dealUuid, " +
                "dealOptionId=$dealOptionId, dealOptionUuid=$dealOptionUuid, divisionId=$divisionId)"
    }

    override fun describeContents(): Int = 0

    /**
     * This field order is the contract with CREATOR.createFromParcel, which reads the same six
     * strings in the same order, so reordering one side without the other shifts every value.
     */
    override fun writeToParcel(pc: Parcel, flags: Int) {
        pc.writeString(voucherId)
        pc.writeString(oldDealId)
        pc.writeString(dealUuid)
        pc.writeString(dealOptionId)
        pc.writeString(dealOptionUuid)
        pc.writeString(divisionId)
    }

    companion object {

        @JvmField
        val NONE = DealAndVoucherIds(
            voucherId = null,
            oldDealId =  null,
            dealUuid = null,
            dealOptionId = null,
            dealOptionUuid = null,
            divisionId = null
        )

        @JvmStatic
        fun fromVoucherUuid(voucherUuid: String?, dealUuid: String?, dealOptionUuid: String?): DealAndVoucherIds {
            return DealAndVoucherIds(
                voucherId = voucherUuid,
                oldDealId =  dealUuid,
                dealUuid = dealUuid,
                dealOptionId = dealOptionUuid,
                dealOptionUuid = dealOptionUuid,
                divisionId = null
            )
        }

        @JvmStatic
        fun fromDeal(oldDealId: String?, dealUuid: String?, dealOptionId: String?, dealOptionUuid: String?) : DealAndVoucherIds {
            return DealAndVoucherIds(
                voucherId = null,
                oldDealId = oldDealId,
                dealUuid = dealUuid,
                dealOptionId = dealOptionId,
                dealOptionUuid = dealOptionUuid,
                divisionId = null
            )
        }

        @JvmStatic
        fun from(dealUuid: String?, dealOptionUuid: String?): DealAndVoucherIds {
            // Leaves dealUuid null and stores the deal uuid in oldDealId, the slot that equals and
            // hashCode read.
            return DealAndVoucherIds(
                voucherId = null,
                oldDealId = dealUuid,
                dealUuid = null,
                dealOptionId = dealOptionUuid,
                dealOptionUuid = null,
                divisionId = null
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DealAndVoucherIds> = object : Parcelable.Creator<DealAndVoucherIds> {
            override fun createFromParcel(pc: Parcel): DealAndVoucherIds {
                return DealAndVoucherIds(
                    voucherId = pc.readString(),
                    oldDealId =  pc.readString(),
                    dealUuid = pc.readString(),
                    dealOptionId = pc.readString(),
                    dealOptionUuid = pc.readString(),
                    divisionId = pc.readString()
                )
            }

            override fun newArray(size: Int): Array<DealAndVoucherIds?> = arrayOfNulls(size)
        }
    }
}
