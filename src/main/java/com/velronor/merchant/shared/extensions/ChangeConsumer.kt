/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each emitted value straight to it.
 */
package com.velronor.merchant.shared.extensions

import io.reactivex.functions.Consumer

internal class ChangeConsumer<T : Any>(private val onChanged: (T) -> Unit) : Consumer<T> {

  override fun accept(t: T) {
    onChanged(t)
  }

}
