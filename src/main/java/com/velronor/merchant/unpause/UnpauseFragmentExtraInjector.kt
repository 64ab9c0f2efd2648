/*
 * Copies the "MESSAGE" extra from a source object into the fragment's message field, and throws
 * IllegalStateException when the extra is absent.
 */
package com.velronor.merchant.unpause

import com.f2prateek.dart.Dart
import com.velronor.merchant.domain.models.UnpauseMessage

object `UnpauseFragment$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: UnpauseFragment, source: Any) {
        val value = finder.getExtra(source, "MESSAGE")
		if (value == null) {
	       throw IllegalStateException("Required extra with key 'MESSAGE' for field 'message' was not found. If this extra is optional add '@Optional' annotation.")
	    }
	    // The cast throws if the extra holds any other type.
	    target.message = value as UnpauseMessage
    }
}
