/*
 * Adapts a Kotlin (Any) -> Unit lambda to RxJava's Consumer by invoking it with each accepted
 * value.
 */
package com.velronor.merchant.startup

import io.reactivex.functions.Consumer

internal class StartupConsumer internal constructor(private val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(value: Any) {
        function.invoke(value)
    }
}
