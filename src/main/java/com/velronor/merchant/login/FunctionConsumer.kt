/*
 * Adapts a Kotlin function to an RxJava Consumer: each accepted value is passed to the function,
 * and its result is dropped.
 */
package com.velronor.merchant.login

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T> : Consumer<T>
{
  private val function: (Any?) -> Any?

  public constructor(function: (Any?) -> Any?) : super()
  {
    this.function = function
  }

  public override fun accept(p: T): Unit
  {
    function(p)
  }
}
