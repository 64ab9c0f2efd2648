/*
 * Toothpick factory that builds MarkdownFormatter from the Context found in the root scope. It
 * reports the class as scope-annotated, so its target scope is always the root scope, not the
 * scope passed in.
 */
package com.velronor.merchant.mlsnotifications.utils

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `MarkdownFormatter$$Factory` : Factory<MarkdownFormatter> {

    override fun getTargetScope(rootScope: Scope): Scope {
        return rootScope.getRootScope()
    }

    override fun createInstance(rootScope: Scope): MarkdownFormatter {
        val scope = getTargetScope(rootScope)
        val context = scope.getInstance(Context::class.java)
        return MarkdownFormatter(context)
    }

    override fun hasScopeAnnotation() = true

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
