/*
 * Copies the required "MESSAGE" extra from the source into `UnpauseMessageActivity.message`,
 * throwing IllegalStateException when it is absent and ClassCastException when it is not an
 * UnpauseMessage.
 */
package com.velronor.merchant.unpause

import com.f2prateek.dart.Dart
import com.velronor.merchant.domain.models.UnpauseMessage

open class `UnpauseMessageActivity$$ExtraInjector` {


    companion object {

        @JvmStatic
        fun inject(finder: Dart.Finder, target: UnpauseMessageActivity, source: Any) {
            // Must match the key used by `UnpauseMessageActivity.create`.
            val key = "MESSAGE"
            val extra = finder.getExtra(source, key) ?: throw IllegalStateException("Required extra with key '" + key + "' for field 'message' was not found. If this extra is optional add '@Optional' annotation.")
            target.message = extra as UnpauseMessage
        }
    }
}
