/*
 * Copies the required "PRODUCT" intent extra into the activity's product field, throwing
 * IllegalStateException when it is absent so a missing deal fails at injection time.
 */
package com.velronor.merchant.redeem.phone;

import com.f2prateek.dart.Dart;
import com.velronor.merchant.domain.models.Deal;

public class RedemptionResultActivityBase$$ExtraInjector {
    public static void inject(Dart.Finder finder, RedemptionResultActivityBase target, Object source) {
        Object value = finder.getExtra(source, "PRODUCT");

        if (value == null) {
            throw new IllegalStateException("Required extra with key 'PRODUCT' for field 'product' was not found. If this extra is optional add '@Optional' annotation.");
        }

        target.product = (Deal) value;
    }
}
