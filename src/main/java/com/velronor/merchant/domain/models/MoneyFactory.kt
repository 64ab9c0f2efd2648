package com.velronor.merchant.domain.models

import com.velronor.merchant.shared.i8n.CurrencyUtil

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * factory object for creating instances of [Money]
 */
object MoneyFactory {

  /**
   * Adds two monetary amounts together, returning as a single amount.
   * @param addend the amount to add
   * @param augend the amount to add
   * @return a monetary object with that contains the sum of the two parameters in [addend] and
   * [augend] or the addend if augend is null or NO_PRICE
   */
  @JvmStatic
  fun add(addend: Money, augend: Money?): Money {
    // The NO_PRICE check uses data class equality, which compares amount, scale and currency. A
    // zero in another currency is still added.
    if (augend != null && augend != Money.NO_PRICE) {
      val one = addend.getAmount()
      val other = augend.getAmount()

      val sum = one.add(other)
      // The sum always takes the addend's currency code.
      return create(sum, addend.getCurrencyCode())
    }
    return addend
  }

  @JvmStatic
  fun create(amount: BigDecimal, currencyCode: String) = Money(CurrencyUtil.applyRounding(currencyCode, amount, DEFAULT_ROUNDING),
      currencyCode)

  @JvmStatic
  fun asUS(amount: Int) = asUS(BigDecimal(amount))

  @JvmStatic
  fun asUS(amount: BigDecimal) = create(amount, "USD")
}

internal val DEFAULT_ROUNDING = RoundingMode.HALF_EVEN
