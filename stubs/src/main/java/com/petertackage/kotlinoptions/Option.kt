// Small replacement for the kotlin-options library (not served here): an optional value that is
// either Some(value) or None.
package com.petertackage.kotlinoptions

sealed class Option<out T> {

    /** The value of a Some, or null for None. */
    fun toNullable(): T? = when (this) {
        is Some -> value
        is None -> null
    }
}

data class Some<out T>(val value: T) : Option<T>()

object None : Option<Nothing>() {
    override fun toString(): String = "None"
}

/** Some(value) for a non-null value, None for null. */
fun <T : Any> optionOf(value: T?): Option<T> = if (value == null) None else Some(value)
