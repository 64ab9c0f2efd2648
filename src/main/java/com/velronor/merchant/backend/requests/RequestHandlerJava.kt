/*
 * Abstract callback pair that Java code can subclass with plain methods; JavaBridgeRequestHandler
 * wraps an instance to feed AsyncRequest.
 */
package com.velronor.merchant.backend.requests

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response

public abstract class RequestHandlerJava<T> {
  abstract fun onSuccess(request: Request<T, *>, response: Response<*, out T>)
  abstract fun onError(request: Request<T, *>, response: Response<*, out T>?, error: Throwable?)
}
