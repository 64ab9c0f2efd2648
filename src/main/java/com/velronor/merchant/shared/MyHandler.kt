/*
 * Satisfies AsyncRequest.RequestHandler with no-op lambdas, so a request can run while its
 * response, and any error response or Throwable, is discarded.
 */
package com.velronor.merchant.shared

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response
import com.velronor.merchant.backend.requests.AsyncRequest

class MyHandler<M : Any> : AsyncRequest.RequestHandler<M> {

    /**
     * No callback for either outcome: both do nothing.
     */
    override val onSuccess: (Request<M, *>, Response<*, out M>) -> Unit = { _, _ -> }
    override val onError: (Request<M, *>, Response<*, out M>?, Throwable?) -> Unit = { _, _, _ -> }
}
