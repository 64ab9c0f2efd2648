/*
 * Replaces any error in the US summary chain with the result of the backend's errorHandler. The
 * conversion runs lazily, when the returned error Single is subscribed.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.domain.models.Summary
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.Callable

internal class SummaryErrorMapper constructor(private val backend: RedemptionBackendUSImpl) :
    Function<Throwable, SingleSource<out Summary>> {

    override fun apply(it: Throwable): Single<out Summary> {
        return Single.error(Callable { backend.errorHandler.convert(it) })
    }
}
