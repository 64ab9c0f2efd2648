/*
 * Toothpick factory for InstrumentationUserReader that always resolves AssetReader from the root
 * scope. The reader is therefore built against the application-wide scope, whichever child scope
 * asks for it.
 */
package com.velronor.merchant.settings.defaults

import com.velronor.merchant.shared.utils.AssetReader

import toothpick.Factory
import toothpick.Scope

class `InstrumentationUserReader$$Factory`: Factory<InstrumentationUserReader> {
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
    override fun createInstance(scope: Scope): InstrumentationUserReader {
        return InstrumentationUserReader(getTargetScope(scope).getInstance(AssetReader::class.java))
    }

    override fun hasScopeAnnotation(): Boolean = true

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
