package com.velronor.merchant.shared

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response
import com.velronor.merchant.backend.requests.AsyncRequest

class MyHandler<M> : AsyncRequest.RequestHandler<M> {

    /**
     * Null means no callback for that outcome; callers must check before invoking.
     */
    private var onSuccess: ((Request<M, *>, Response<*, out M>) -> Unit)? = null
    private var onError: ((Request<M, *>, Response<*, out M>, Throwable) -> Unit)? = null

    override fun getOnSuccess(): ((Request<M, *>, Response<*, out M>) -> Unit)? {
        return onSuccess
    }

    override fun getOnError(): ((Request<M, *>, Response<*, out M>, Throwable) -> Unit)? {
        return onError
    }
}
