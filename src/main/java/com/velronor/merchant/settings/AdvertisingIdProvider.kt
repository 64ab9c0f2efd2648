/*
 * Fetches the device advertising ID asynchronously and exposes the last known value.
 */
package com.velronor.merchant.settings

import com.petertackage.kotlinoptions.Option

import io.reactivex.Single

interface AdvertisingIdProvider {
    fun getAdvertisingId(): Single<Option<String>>
    val cachedAdvertisingId: String?
}
