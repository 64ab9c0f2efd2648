/*
 * Creates ReportListPreprocessor for Toothpick by looking up a ViewHolderFactory and Android
 * Resources in the requested scope and passing them to the constructor. It has no scope
 * annotation, and each call constructs a new preprocessor.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources

import toothpick.Factory
import toothpick.Scope

class `ReportListPreprocessor$$Factory` : Factory<ReportListPreprocessor> {

    override fun createInstance(scope: Scope) : ReportListPreprocessor {
        val targetScope = getTargetScope(scope)

        val factory : ViewHolderFactory = targetScope.getInstance(ViewHolderFactory::class.java)
        val resources : Resources = targetScope.getInstance(Resources::class.java)

        return ReportListPreprocessor(factory, resources)
    }


    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
