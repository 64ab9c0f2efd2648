/*
 * Declares Store as a generic type over T with no members.
 */
package com.velronor.merchant.campaigns

interface Store<T> {
}
