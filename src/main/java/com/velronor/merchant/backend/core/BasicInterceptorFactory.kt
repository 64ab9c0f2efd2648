/*
 * Lets Toothpick create BasicInterceptor by pulling UserAgent, AppConfiguration and
 * ServerConfiguration from the scope passed in and calling the constructor. Both annotation checks
 * return false, and getTargetScope returns the given scope unchanged. Dependencies are therefore
 * looked up in the calling scope, and each createInstance call builds a new interceptor.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.transport.utils.UserAgent
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.ServerConfiguration
import toothpick.Factory
import toothpick.Scope

class `BasicInterceptor$$Factory` : Factory<BasicInterceptor> {
    override fun createInstance(scope: Scope): BasicInterceptor {
        return getTargetScope(scope).let {
            val userAgent = it.getInstance(UserAgent::class.java)
            val app = it.getInstance(AppConfiguration::class.java)
            val serverConfiguration = it.getInstance(ServerConfiguration::class.java)
            BasicInterceptor(userAgent, app, serverConfiguration)
        }
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
