/*
 * Toothpick factory that builds an UnpauseController from the given scope; with no scope or
 * singleton annotation, each `createInstance` call returns a new controller.
 */
package com.velronor.merchant.unpause

import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.backend.DealBackend
import com.velronor.merchant.shared.scheduler.SchedulerProvider

import toothpick.Factory
import toothpick.Scope

class `UnpauseController$$Factory` : Factory<UnpauseController> {

    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): UnpauseController {
        val targetScope = getTargetScope(scope)
        // A Provider rather than an instance, so the controller resolves DealBackend again on
        // every use instead of keeping the one present at creation.
        val backend = targetScope.getProvider(DealBackend::class.java)
        val backendFactory = targetScope.getInstance(BackendFactory::class.java)
        val schedulerProvider = targetScope.getInstance(SchedulerProvider::class.java)
        return UnpauseController(backend, backendFactory, schedulerProvider)
    }
}
