/*
 * Adapts a RequestHandlerJava, whose callbacks are ordinary abstract methods, into the
 * function-typed properties that AsyncRequest.RequestHandler expects.
 */
package com.velronor.merchant.backend.requests

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response

class JavaBridgeRequestHandler<T>(val requestHandlerJava: RequestHandlerJava<T>): AsyncRequest.RequestHandler<T> {
  /**
   * Each read builds a lambda that forwards the request and response unchanged to the wrapped
   * object.
   */
  override val onSuccess: (request: Request<T, *>, response: Response<*, out T>) -> Unit
        get() = { request, response -> requestHandlerJava.onSuccess(request, response)}

  override val onError: (request: Request<T, *>, response: Response<*, out T>?, error: Throwable?) -> Unit
        get() = {request, response, error -> requestHandlerJava.onError(request, response, error)}
}
