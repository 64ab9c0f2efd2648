/*
 * Wraps an optional Retrofit call so callers can read its URL, cancel it or enqueue it with a
 * typed callback; NO_REQUEST holds no call.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel
import retrofit2.Call

open class Request<T, S : JsonNetworkModel<out T>>(private val call: Call<*>?) {

    val url: String? = call?.request()?.url()?.url()?.toExternalForm()

    open fun cancel() = call?.cancel()

    /**
     * With no call this reports true.
     */
    fun isCanceled(): Boolean = call?.isCanceled ?: true

    open fun enqueue(callback: DefaultCallback<T, S>) {
        val typedCall = (call ?: return) as Call<S>
        typedCall.enqueue(callback)
    }

    companion object {
        val NO_REQUEST = Request<Unit, JsonNetworkModel<Unit>>(null)
    }
}
