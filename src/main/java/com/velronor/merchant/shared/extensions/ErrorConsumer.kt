/*
 * RxJava error Consumer that ignores every throwable it receives; observe relies on it.
 */
package com.velronor.merchant.shared.extensions

import io.reactivex.functions.Consumer

internal object ErrorConsumer : Consumer<Throwable> {

  override fun accept(t: Throwable) {
    //Do nothing
  }
}
