/*
 * Builds an AbstractBackendProvider's injected fields from a toothpick Scope, running the
 * AbstractProvider injector first and then resolving both regional API providers.
 */
package com.velronor.merchant.shared.inject.toothpick

import toothpick.MemberInjector
import toothpick.Scope

/**
 * Hand-written toothpick MemberInjector.
 *
 * Injected fields need to be added here manually.
 */
internal class `AbstractBackendProvider$$MemberInjector` : MemberInjector<AbstractBackendProvider<*>> {
    private val superMemberInjector: MemberInjector<AbstractProvider<*>> = `AbstractProvider$$MemberInjector`()

    override fun inject(target: AbstractBackendProvider<*>, scope: Scope) {
        // Parent fields are filled first, so they are set before the subclass fields are assigned.
        superMemberInjector.inject(target, scope)
        // Both providers resolve through the scope passed in.
        target.usApiProvider = scope.getInstance(Retrofit2ApiUsProvider::class.java)
        target.emeaApiProvider = scope.getInstance(Retrofit2ApiEmeaProvider::class.java)
    }
}
