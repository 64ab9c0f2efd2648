/*
 * Copies the two required extras from source into the fragment's fields, throwing
 * IllegalStateException when either key has no value.
 */
package com.velronor.merchant.redeem.tablet

import com.f2prateek.dart.Dart
import com.velronor.merchant.domain.models.VoucherCodes

object `ValidationInProgressFragment$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: com.velronor.merchant.redeem.tablet.ValidationInProgressFragment, source: Any) {
        val extra = finder.getExtra(source, "CODES")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'CODES' for field 'codes' was not found. If this extra is optional add '@Optional' annotation.")
        }
        // The cast throws ClassCastException if the stored value is not a VoucherCodes; the
        // Boolean cast below behaves the same way.
        target.codes = extra as VoucherCodes
        val extra1 = finder.getExtra(source, "IS_REDEEM_BY_NAME")
        if (extra1 == null) {
            throw IllegalStateException("Required extra with key 'IS_REDEEM_BY_NAME' for field 'isRedeemableByName' was not found. If this extra is optional add '@Optional' annotation.")
        }
        target.isRedeemableByName = extra1 as Boolean
    }
}
