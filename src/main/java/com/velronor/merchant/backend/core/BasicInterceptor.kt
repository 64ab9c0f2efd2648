/*
 * Rewrites each outgoing request by running a list of handlers over one Request.Builder before
 * passing it down the chain. The default handlers add device and client ids as query parameters
 * and a User-Agent header. When the proxy is enabled and has a uuid, they also add a client uuid
 * header. Subclasses change the set by overriding interceptorHandlers.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.transport.utils.UserAgent
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.ServerConfiguration
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class BasicInterceptor(private val userAgent: UserAgent,
                            private val app: AppConfiguration,
                            private val serverConfiguration: ServerConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain?): Response {
        return when (chain) {
            null -> Response.Builder().build()
            else -> {
                chain.proceed(createNewRequest(chain.request()))
            }
        }
    }

    private fun createNewRequest(request: Request): Request {
        return request.newBuilder()
                .addHandlers(interceptorHandlers(), request)
                .build()
    }

    private fun Request.Builder.addHandlers(list: List<(Request.Builder, Request) -> Unit>,
                                            request: Request): Request.Builder {
        // Each handler reads the original request, not the builder's changes, so a handler cannot
        // see what earlier handlers added.
        return list.fold(this, { builder, f ->
            f(builder, request)
            builder
        })
    }

    private fun addIds(builder: Request.Builder, request: Request) {
        // The URL is rebuilt from the original request, so a URL change made by an earlier handler
        // would be replaced here.
        val httpUrl = request.url().newBuilder()
                .addQueryParameter("device_id", app.uniqueId)
                .addQueryParameter("client_id", app.clientId)
        builder.url(httpUrl.build())
    }

    private fun addUserAgent(builder: Request.Builder, request: Request) {
        // addHeader appends, so a User-Agent already on the request stays alongside this one.
        builder.addHeader("User-Agent", userAgent.get())
    }

    private fun addOdoSupport(builder: Request.Builder, request: Request) {
        with(serverConfiguration.proxy) {
            if (isEnabled && hasUuid()) {
                builder.addHeader("Odo-Client-UUID", uuid)
            }
        }
    }

    protected open fun interceptorHandlers(): List<(Request.Builder, Request) -> Unit> {
        return listOf(::addIds, ::addUserAgent, ::addOdoSupport)
    }
}
