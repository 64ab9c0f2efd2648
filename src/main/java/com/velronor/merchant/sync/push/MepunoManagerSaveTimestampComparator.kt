/*
 * Sorts Numbers by Long value in descending order, so 5 comes before 3, and other types throw
 * ClassCastException.
 */
package com.velronor.merchant.sync.push

import java.util.Comparator

class MepunoManagerSaveTimestampComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T) = compareValues((o1 as Number).toLong(), (o as Number).toLong())
}
