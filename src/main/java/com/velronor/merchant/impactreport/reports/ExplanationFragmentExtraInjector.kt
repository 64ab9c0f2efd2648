/*
 * Copies the required TYPE argument into ExplanationFragment.type. It throws IllegalStateException
 * when the argument is absent, and the cast fails if the value is not an Int.
 */
package com.velronor.merchant.impactreport.reports

import com.f2prateek.dart.Dart

class `ExplanationFragment$$ExtraInjector` {
    companion object {
        @JvmStatic
        fun inject(finder: Dart.Finder, target: ExplanationFragment, source: Any) {
            val extraType = finder.getExtra(source, "TYPE") ?: throw IllegalStateException("Required extra with key 'TYPE' for field 'type' was not found. If this extra is optional add '@Optional' annotation.")
            target.type = extraType as Int
        }
    }
}
