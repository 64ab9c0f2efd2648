package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.shared.reporting.CrashReporting
import com.velronor.merchant.shared.reporting.CrashReportingRelease
import com.velronor.merchant.shared.reporting.CrashReportingTree

import timber.log.Timber

import toothpick.config.Module

/**
 * The module used to inject classes specific to this build variant, such as
 * the Timber tree and the version of CrashReporting that is included.
 */
internal abstract class BuildVariantModule : Module() {
    /**
     * Abstract, so these bindings apply only through a subclass installed in a scope. There,
     * Timber.Tree and CrashReporting resolve to the release types.
     */
    init {
        bind(Timber.Tree::class.java)
            .to(CrashReportingTree::class.java)
        bind(CrashReporting::class.java)
            .to(CrashReportingRelease::class.java)
    }
}
