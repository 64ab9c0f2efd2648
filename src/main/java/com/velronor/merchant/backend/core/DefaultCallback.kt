/*
 * Adapts Retrofit's Callback to the request's onSuccess and onError handlers, wrapping raw
 * Retrofit responses in the app's Response type. A canceled request gets neither handler.
 * Failures, unsuccessful responses, null responses and exceptions thrown while handling a response
 * all reach onError.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel
import retrofit2.Call
import retrofit2.Callback
import timber.log.Timber

open class DefaultCallback<S, T: JsonNetworkModel<out S>>(private val request: Request<S, *>,
                                                          val onSuccess: onSuccess<S>,
                                                          val onError: onError<S>) : Callback<T> {
    private var responseTransformer: JsonTransformer<in T, out S>? = null

    override fun onFailure(call: Call<T>?, e: Throwable?) {
        if (request.isCanceled()) return

        Timber.wtf(e ?: Exception(), call?.request()?.url()?.toString() ?: "")
        onError.invoke(request, Response.NO_RESPONSE.copy(url = request.url, errorBody = e?.message), e)
    }

    override fun onResponse(call: Call<T>?, response: retrofit2.Response<T>?) {
        if (request.isCanceled()) {
            Timber.d("CANCELED!! -- URL: ${call?.request()?.url()}")
            return
        }

        // The try also covers onSuccess, so an exception thrown by the success handler is reported
        // through onError as well.
        try {
            tryToHandleSuccess(response)
        } catch (e: Throwable) {
            Timber.wtf(e, call?.request()?.url()?.toString() ?: "")
            onError.invoke(request, Response.NO_RESPONSE.copy(url = request.url, errorBody = e.message), e)
        }

    }

    private fun tryToHandleSuccess(response: retrofit2.Response<T>?) {
        when {
            // A null response passes NO_RESPONSE as is, without the request URL that the exception
            // paths copy in.
            response == null -> onError.invoke(request, Response.NO_RESPONSE, null)
            // isSuccessful means a status code from 200 to 299; any other code, such as 404, goes
            // to onError with its response wrapped.
            response.isSuccessful -> onSuccess.invoke(request, getResponse(response))
            else -> onError.invoke(request, getResponse(response), null)
        }
    }

    private fun getResponse(response: retrofit2.Response<T>): Response<*, S> {
        val transformer = responseTransformer
        return if (transformer != null) {
            Response<T, S>(response, transformer)
        } else {
            Response<T, S>(response)
        }
    }

}
