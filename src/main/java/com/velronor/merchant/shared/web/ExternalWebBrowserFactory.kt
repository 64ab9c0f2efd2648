/*
 * Toothpick factory that builds ExternalWebBrowser by resolving a Context from the scope it is
 * given. Both scope flags return false, so Toothpick does not bind the created instance to any
 * scope.
 */
package com.velronor.merchant.shared.web

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `ExternalWebBrowser$$Factory` : Factory<ExternalWebBrowser> {

	override fun createInstance(scope: Scope): ExternalWebBrowser {
		val targetScope = getTargetScope(scope)
		val context = targetScope.getInstance(Context::class.java)
		return ExternalWebBrowser(context)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

}
