/*
 * Toothpick factory that creates RedemptionController in the root scope and resolves its six
 * constructor dependencies there, whatever scope the request came from.
 */
package com.velronor.merchant.redeem

import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tasks.TaskExecutor
import com.velronor.merchant.shared.utils.TimeProvider

import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by this class name.
class `RedemptionController$$Factory` : Factory<RedemptionController> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The local scope shadows the parameter, so all six lookups, DealCache included, go to the
     * root scope, each fetched by class in constructor order.
     */
    override fun createInstance(scope: Scope): RedemptionController {
        val scope =  getTargetScope(scope)
        val jobRunner = scope.getInstance(TaskExecutor::class.java)
        val backend = scope.getInstance(BackendFactory::class.java)
        val networkStatusProvider = scope.getInstance(NetworkStatusProvider::class.java)
        val schedulerProvider = scope.getInstance(SchedulerProvider::class.java)
        val timeProvider = scope.getInstance(TimeProvider::class.java)
        val dealCache = scope.getInstance(DealCache::class.java)
        return RedemptionController(jobRunner, backend, networkStatusProvider, schedulerProvider, timeProvider, dealCache)
    }
}
