/*
 * Pairs a BigDecimal amount with a currency code and carries both through Parcels, the amount as a
 * Serializable and the code as a string, read back in that order.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.velronor.merchant.shared.i8n.CurrencyUtil

import java.math.BigDecimal

data class Money(private val amount: BigDecimal, private val currencyCode: String) : Parcelable {

  fun getAmount() = amount
  fun getCurrencyCode() = currencyCode
  fun getAmountForApi(): String = CurrencyUtil.asApiValue(amount)
  /**
   * compareTo ignores scale, so 0.00 and 0 both count as zero here, whereas data-class equality
   * uses BigDecimal.equals, which treats them as different.
   */
  fun isZero() = amount.compareTo(BigDecimal.ZERO) == 0

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(amount)
    dest.writeString(currencyCode)
  }

  companion object {

    /**
     * MoneyFactory.add compares against this value with equals, treating it like a null augend.
     */
    @JvmField
    val NO_PRICE: Money = MoneyFactory.asUS(0)

    @JvmField
    val CREATOR: Parcelable.Creator<Money> = object : Parcelable.Creator<Money> {

      override fun createFromParcel(source: Parcel): Money = Money(source.readSerializable() as BigDecimal, source.readString()!!)

      override fun newArray(size: Int): Array<Money?> = arrayOfNulls(size)
    }
  }
}
