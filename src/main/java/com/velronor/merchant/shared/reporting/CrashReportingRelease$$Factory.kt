/*
 * Builds CrashReportingRelease for Toothpick with a plain constructor call and no member
 * injection, targeting the root scope.
 */
package com.velronor.merchant.shared.reporting

import toothpick.Factory
import toothpick.Scope

class `CrashReportingRelease$$Factory` : Factory<CrashReportingRelease> {
    override fun hasScopeAnnotation() = true
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun createInstance(scope: Scope) = CrashReportingRelease()
    override fun getTargetScope(scope: Scope) = scope.rootScope
}
