/*
 * Rx helpers: a null-tolerant += for CompositeDisposable, and subscribeEx overloads that take a
 * callback for every event plus an onDispose hook attached through doOnDispose before subscribing.
 */
package com.velronor.merchant.shared.utils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Does nothing when the receiver is null, so the disposable is then not tracked.
 */
operator fun <T : Disposable> CompositeDisposable?.plusAssign(element: T) {
  this?.add(element)
}

fun <T> Observable<T>.subscribeEx(
  onNext: (item: T) -> Unit,
  onError: (throwable: Throwable) -> Unit,
  onComplete: () -> Unit,
  onDispose: () -> Unit
): Disposable {
  return doOnDispose { onDispose() }
    .subscribe({
      onNext(it)
    }, {
      onError(it)
    }, {
      onComplete()
    })
}

fun <T> Single<T>.subscribeEx(
  onSuccess: (item: T) -> Unit,
  onError: (throwable: Throwable) -> Unit,
  onDispose: () -> Unit = {}
): Disposable {
  return doOnDispose { onDispose() }
    .subscribe({
      onSuccess(it)
    }, {
      onError(it)
    })
}
