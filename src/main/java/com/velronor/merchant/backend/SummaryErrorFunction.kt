/*
 * Turns any summary-chain failure into errorHandler's converted exception, delivered as a failing
 * Single.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.domain.models.Summary

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class SummaryErrorFunction(private val owner: RedemptionBackendEmeaImpl) : Function<Throwable, SingleSource<out Summary>> {

    override fun apply(error: Throwable): Single<Summary> {
        // The supplier form delays the conversion until the returned Single is subscribed.
        return Single.error { owner.errorHandler.convert(error) }
    }
}
