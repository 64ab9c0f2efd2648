/*
 * Turns request results into EventBus posts. On success the body is posted, wrapped in an
 * EventResult tagged with callerId when one is set. Errors are posted as a BackendException.
 * Subclasses supply known-error detection and conversion by overriding isKnowError and
 * convertKnownErrorInException, and may reshape the body through getBody.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.requests.AsyncRequest
import com.velronor.merchant.backend.transport.BackendHttpErrorHandler
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.errors.HttpStatusCodeException
import com.velronor.merchant.domain.events.EventResult
import de.greenrobot.event.EventBus

open class EventBusHandler<S, O>(val eventBus: EventBus,
                               val callerId: String?,
                               private val networkUtil: NetworkStatusProvider) : AsyncRequest.RequestHandler<S> {
    val errorHandler = BackendHttpErrorHandler(networkUtil)

    /**
     * The getter builds a new lambda on each read, and the lambda ignores the request argument.
     */
    override val onSuccess: onSuccess<S>
        get() = { _, response -> eventBus.post(getResponseToPost(response)) }

    override val onError: onError<S>
        get() = { _, response, e ->
            when (e) {
                // Without an exception, the error is built from the response; with one,
                // errorHandler maps it before it is wrapped with callerId.
                null -> eventBus.post(buildError(response, callerId))
                else -> eventBus.post(BackendException.createFromException(errorHandler.convert(e), callerId))
            }
        }

    private fun getResponseToPost(response: Response<*, out S>): Any? {
        val body = getBody(response)
        return callerId?.let { EventResult(com.velronor.merchant.domain.models.Request(it), body) } ?: body
    }

    /**
     * The cast to O is unchecked because of erasure, so a mismatched type only fails later, where
     * a subscriber uses the body.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getBody(response: Response<*, out S>): O {
        return response.body as O
    }

    private fun buildError(response: Response<*, out S>?, callerId: String?): BackendException {
        return when {
            response == null -> BackendException("unknown error, response is null")
            response.isKnowError() -> convertKnownErrorInException(response, callerId)
            else -> HttpStatusCodeException(response.code, response.url, callerId ?: "")
        }
    }

    /**
     * Returning false by default sends every non-null error response to HttpStatusCodeException
     * unless a subclass overrides this.
     */
    open fun <M: JsonNetworkModel<out V>, V> Response<M, out V>.isKnowError(): Boolean {
        return false;
    }

    open fun convertKnownErrorInException(response: Response<*, out S>, callerId: String?): BackendException {
        return BackendException("unknown error")
    }

}
