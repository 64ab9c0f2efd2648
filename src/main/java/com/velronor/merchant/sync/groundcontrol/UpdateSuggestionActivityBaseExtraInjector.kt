/*
 * Copies the "UPDATE" extra from the source into the activity's update field and fails with
 * IllegalStateException when the extra is absent.
 */
package com.velronor.merchant.sync.groundcontrol

import com.f2prateek.dart.Dart
import com.velronor.merchant.domain.models.AvailableUpdate

object `UpdateSuggestionActivityBase$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: UpdateSuggestionActivityBase, source: Any) {
        val extraKey = "UPDATE"
        val extra = finder.getExtra(source, extraKey)
        if (extra == null) {
            throw IllegalStateException("Required extra with key '" + extraKey + "' for field 'update' was not found." +
                " If this extra is optional add '@Optional' annotation.")
        }
        // Throws ClassCastException if the extra under that key is not an AvailableUpdate.
        target.update = extra as AvailableUpdate
    }
}
