/*
 * Marks iterable types that can also return their contents as a List; DealsWithStats returns
 * itself.
 */
package com.velronor.merchant.domain.models

interface Listable<T> : Iterable<T> {
    fun asList(): List<T>
}
