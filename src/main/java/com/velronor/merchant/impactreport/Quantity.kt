package com.velronor.merchant.impactreport

/**
 * Quantities can be ordered against each other; getCount returns the plain number.
 */
interface Quantity : Comparable<Quantity> {
  fun getCount(): Int
}
