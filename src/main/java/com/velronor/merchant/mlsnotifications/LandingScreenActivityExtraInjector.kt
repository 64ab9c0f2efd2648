/*
 * Copies intent extras into a LandingScreenActivity. MESSAGE is required: if the finder returns
 * nothing, an IllegalStateException is thrown before any field is set. NOTIFICATION_ID is
 * optional; when it is absent, notificationId keeps its default of -1, and when present it must be
 * an Int or the cast fails.
 */
package com.velronor.merchant.mlsnotifications

import com.f2prateek.dart.Dart
import com.velronor.merchant.mlsnotifications.models.MlsMessage

object `LandingScreenActivity$$ExtraInjector` {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun inject(finder: Dart.Finder, target: LandingScreenActivity, source: Any?) {
        var extra: Any? = finder.getExtra(source, "MESSAGE")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'MESSAGE' for field 'message' was not found. If this extra is optional add '@Optional' annotation.")
        }
        target.message = extra as MlsMessage

        extra = finder.getExtra(source, "NOTIFICATION_ID")
        if (extra != null) {
            target.notificationId = extra as Int
        }
    }

}
