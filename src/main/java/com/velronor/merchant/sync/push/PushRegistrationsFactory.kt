/*
 * Builds PushRegistrations with a MessageController from the caller's scope, then runs the member
 * injector on the new object. That order matters: schedulerProvider is lateinit and stays unset
 * until inject runs, so reading it earlier would throw UninitializedPropertyAccessException.
 */
package com.velronor.merchant.sync.push

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `PushRegistrations$$Factory` : Factory<PushRegistrations> {

    private val memberInjector: MemberInjector<PushRegistrations> = `PushRegistrations$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): PushRegistrations {
        with(getTargetScope(scope)) {
            return PushRegistrations(getInstance(MessageController::class.java)).also {
                memberInjector.inject(it, this)
            }
        }
    }
}
