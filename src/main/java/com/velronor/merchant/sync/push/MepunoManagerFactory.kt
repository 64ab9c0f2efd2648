/*
 * Creates a MepunoManager with a Persistance taken from the requesting scope itself, and reports
 * no scope annotation, so it is not tied to any particular scope.
 */
package com.velronor.merchant.sync.push

import com.velronor.merchant.shared.utils.Persistance

import toothpick.Factory
import toothpick.Scope

class `MepunoManager$$Factory` : Factory<MepunoManager> {

    override fun createInstance(scope: Scope): MepunoManager {

        val targetScope = getTargetScope(scope)
        val persistance = targetScope.getInstance(Persistance::class.java)
        return MepunoManager(persistance)
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
