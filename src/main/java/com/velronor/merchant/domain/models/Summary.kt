/*
 * Holds sales figures either for one deal or for all deals together, and parcels them field by
 * field. The two factories decide how the unredeemed count is known. asOverall stores it directly
 * and derives units sold. asForDeal stores the -1 marker so the getter derives it from sold minus
 * redeemed. Equality, hashing and toString all use the raw stored value, not the derived one.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

class Summary(
        val dealId: String,
        val unitsSold: Int,
        val unitsRedeemed: Int,
        private val unitsUnredeemedRaw: Int,
        val totalEarnings: Money,
        val averageAmountSpend: Money
) : Parcelable {

    // -1 means "not provided": derive it from sold and redeemed units
    val unitsUnredeemed: Int
        get() = if (unitsUnredeemedRaw == -1) unitsSold - unitsRedeemed else unitsUnredeemedRaw

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dealId)
        dest.writeInt(unitsSold)
        dest.writeInt(unitsRedeemed)
        // The raw value is parcelled, including a -1 marker, so the derived getter still works
        // after unparcelling.
        dest.writeInt(unitsUnredeemedRaw)
        totalEarnings.writeToParcel(dest, 0)
        averageAmountSpend.writeToParcel(dest, 0)
    }

    /**
     * This compares the raw unredeemed value. A deal summary with 10 sold, 4 redeemed and -1
     * stored reports 6, but it is not equal to one that stores 6 explicitly.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Summary -> false
        else -> dealId == other.dealId
                && unitsSold == other.unitsSold
                && unitsRedeemed == other.unitsRedeemed
                && unitsUnredeemedRaw == other.unitsUnredeemedRaw
                && totalEarnings == other.totalEarnings
                && averageAmountSpend == other.averageAmountSpend
    }

    override fun hashCode(): Int {
        var result = dealId.hashCode()
        result = 31 * result + unitsSold
        result = 31 * result + unitsRedeemed
        result = 31 * result + unitsUnredeemedRaw
        result = 31 * result + totalEarnings.hashCode()
        result = 31 * result + averageAmountSpend.hashCode()
        return result
    }

    /**
     * Prints the raw field under the name unitsUnredeemed, so a summary built by asForDeal shows
     * -1 here.
     */
    override fun toString(): String = "Summary(dealId=$dealId, unitsSold=$unitsSold, unitsRedeemed=$unitsRedeemed, " +
            "unitsUnredeemed=$unitsUnredeemedRaw, totalEarnings=$totalEarnings, averageAmountSpend=$averageAmountSpend)"

    companion object {
        /**
         * For example, 3 redeemed and 2 unredeemed give 5 units sold; dealId is empty and the
         * average spend is Money.NO_PRICE.
         */
        fun asOverall(unitsRedeemed: Int, unitsUnredeemed: Int, totalEarnings: Money): Summary =
                Summary(
                        "",
                        unitsRedeemed + unitsUnredeemed,
                        unitsRedeemed,
                        unitsUnredeemed,
                        totalEarnings,
                        Money.NO_PRICE
                )

        @JvmStatic
        fun asForDeal(dealId: String, unitsSold: Int, unitsRedeemed: Int, amountSpent: Money,
                      averageAmountSpend: Money): Summary = Summary(
                dealId, unitsSold, unitsRedeemed, -1, amountSpent, averageAmountSpend
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Summary> {
            // Reads the fields in exactly the order that writeToParcel writes them.
            override fun createFromParcel(source: Parcel): Summary = Summary(
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    Money.CREATOR.createFromParcel(source),
                    Money.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
        }

        /**
         * An overall summary with zero units and Money.NO_PRICE earnings.
         */
        @JvmField
        val NO_SUMMARY: Summary = asOverall(0, 0, Money.NO_PRICE)
    }
}
