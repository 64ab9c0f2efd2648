package com.velronor.merchant.impactreport

/**
 * Quantities can be ordered against each other; count is the plain number.
 */
interface Quantity : Comparable<Quantity> {
  val count: Int
}
