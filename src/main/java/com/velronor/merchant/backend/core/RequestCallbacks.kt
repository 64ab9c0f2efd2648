package com.velronor.merchant.backend.core

/**
 * Called with the request and its response when the call succeeded.
 */
typealias onSuccess<S> = (Request<S, *>, Response<*, out S>) -> Unit

/**
 * Called with the request, the response if there was one, and the error if one was thrown.
 */
typealias onError<S> = (Request<S, *>, Response<*, out S>?, Throwable?) -> Unit
