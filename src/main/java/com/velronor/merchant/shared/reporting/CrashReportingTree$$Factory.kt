/*
 * Supplies CrashReportingTree to Toothpick through constructor injection.
 */
package com.velronor.merchant.shared.reporting

import toothpick.Factory
import toothpick.Scope

/**
 * Creates the [CrashReportingTree] with the [CrashReporting] of the root scope.
 */
class `CrashReportingTree$$Factory` : Factory<CrashReportingTree> {
    override fun hasScopeAnnotation() = true
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun createInstance(scope: Scope): CrashReportingTree {
        // Resolving from the root scope gives the tree the CrashReporting binding held by the
        // application scope, not one from a child scope.
        return CrashReportingTree(getTargetScope(scope).getInstance(CrashReporting::class.java))
    }

    override fun getTargetScope(scope: Scope) = scope.rootScope
}
