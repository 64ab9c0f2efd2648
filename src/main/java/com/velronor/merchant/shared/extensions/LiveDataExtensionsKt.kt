/*
 * Subscribes with ChangeConsumer for values and ErrorConsumer for errors; the caller must dispose
 * the returned Disposable to stop receiving values.
 */
package com.velronor.merchant.shared.extensions

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

// Errors are swallowed on purpose
fun <T : Any> Observable<T>.observe(onChanged: (T) -> Unit): Disposable {
    return this.subscribe(ChangeConsumer(onChanged), ErrorConsumer)
}
