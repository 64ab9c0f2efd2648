/*
 * Tells Toothpick how to build FeedbackController. It moves to the root scope and takes the event
 * bus, toast provider, backend factory and scheduler provider from there. Because the scope
 * annotation is reported with the root as target, the dependencies come from the root even when
 * the controller is requested from a child scope.
 */
package com.velronor.merchant.feedback

import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.ui.ToastProvider

import de.greenrobot.event.EventBus

import toothpick.Factory
import toothpick.Scope

class `FeedbackController$$Factory` : Factory<FeedbackController> {
    // Singleton: created in the root scope
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    /**
     * With run, the root scope is the receiver, so each getInstance call below resolves in the
     * root scope.
     */
    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        val eventBus: EventBus = getInstance(EventBus::class.java)
        val toastProvider: ToastProvider = getInstance(ToastProvider::class.java)
        val backend: BackendFactory = getInstance(BackendFactory::class.java)
        val schedulerProvider: SchedulerProvider = getInstance(SchedulerProvider::class.java)
        FeedbackController(eventBus, toastProvider, backend, schedulerProvider)
    }

    override fun hasScopeAnnotation() = true

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
