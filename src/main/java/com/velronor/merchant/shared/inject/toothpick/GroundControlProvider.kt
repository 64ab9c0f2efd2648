/*
 * Builds a GroundControlApi through the BaseRetrofitFactory client builder. It uses the ground
 * control server and the basic interceptor.
 */
package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.core.BaseRetrofitFactory
import com.velronor.merchant.backend.core.BasicInterceptor
import com.velronor.merchant.backend.transport.GroundControlApi
import com.velronor.merchant.settings.ServerConfiguration

import kotlin.Lazy

class GroundControlProvider (private val serverConfiguration: ServerConfiguration,
                             private val basicInterceptor: BasicInterceptor) : BaseRetrofitFactory(serverConfiguration) {

    // The client is only created on first use.
    val api : Lazy<GroundControlApi> = lazy {
        // Kotlin lazy keeps the first result. groundControlServer is read only once, and later
        // changes to it do not reach this instance.
        createRetrofitClient(serverConfiguration.groundControlServer, basicInterceptor)
                .create(GroundControlApi::class.java)
    }
}
