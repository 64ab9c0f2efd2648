/*
 * Collects flags, a type and string extras through a configuration lambda and turns them into an
 * IntentProxy.
 */
package com.velronor.merchant.common

class IntentBuilder(private val builder: IntentBuilder.() -> Unit) {
    private var flags: Int = 0
    private val extras: MutableMap<String, String> = mutableMapOf()

    fun setFlags(flags: Int) {
        this.flags = flags
    }

    /**
     * Must be set inside the builder lambda, because build reads it and an unset lateinit throws
     * there.
     */
    lateinit var type: String

    fun extras(extraBuilder: IntentBuilder.() -> Unit): IntentBuilder = apply {
        extraBuilder()
    }

    fun build(action: String): IntentProxy {
        // The stored lambda runs on every build call, so setters take effect only then; extras
        // from an earlier build remain in the shared map.
        this.builder.invoke(this)
        return IntentProxy(action, flags, type, extras)
    }

    fun put(key: String, value: String) {
        extras[key] = value
    }
}
