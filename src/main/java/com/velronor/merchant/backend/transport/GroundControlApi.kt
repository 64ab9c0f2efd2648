/*
 * Retrofit declaration of one GET request that sends type, environment and country as query
 * parameters and emits the parsed JsonGroundControl as an RxJava Single.
 */
package com.velronor.merchant.backend.transport

import com.velronor.merchant.backend.transport.global.JsonGroundControl
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface GroundControlApi {

    @GET("/mx/v1/mobile/groundcontrol")
    fun checkGroundControl(
            @Query("type") type: String,
            @Query("environment") environment: String,
            @Query("country") country: String
    ): Single<JsonGroundControl>
}
