/*
 * A report item that learns its view type by calling back into the factory, and that carries a
 * tracking id.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.impactreport.Quantity

interface VisitableQuantity : Quantity {
  fun type(viewHolderFactory: ViewHolderFactory): Int

  fun trackingId(): String
}
