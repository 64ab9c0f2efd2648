package com.velronor.merchant.startup

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Creates StartupActivity instances and injects them in the scope passed in, unchanged. Neither
 * scope method reports an annotation, so a new instance is built on each call.
 */
class `StartupActivity$$Factory` : Factory<StartupActivity> {
    private val memberInjector: MemberInjector<StartupActivity> = `StartupActivity$$MemberInjector`()

    /**
     * Creates a new [StartupActivity] and injects its members in the target scope.
     *
     * @param scope [Scope] used to inject the dependencies.
     * @return instance of [StartupActivity] with dependencies injected
     */
    override fun createInstance(scope: Scope): StartupActivity {
        val targetScope = this.getTargetScope(scope)
        val startupActivity = StartupActivity()
        this.memberInjector.inject(startupActivity, targetScope)
        return startupActivity
    }

    override fun getTargetScope(currentScope: Scope): Scope = currentScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
