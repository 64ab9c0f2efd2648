/*
 * Flattens a Retrofit response into a plain data holder of status code, message, request URL,
 * success flag, converted body and error text.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel

data class Response<S : JsonNetworkModel<out T>, out T>(

        val code: Int,
        val message: String,
        val url: String?,
        val successful: Boolean,
        val body: T?,
        val errorBody: String?
) {
    /**
     * The body comes from the model's own asModel, and the error body is read in full as a string
     * here.
     */
    constructor(retrofitResponse: retrofit2.Response<S>) : this(
            retrofitResponse.raw().code(),
            retrofitResponse.raw().message(),
            retrofitResponse.raw()?.request()?.url()?.url()?.toExternalForm(),
            retrofitResponse.raw().isSuccessful,
            retrofitResponse.body()?.asModel(),
            retrofitResponse.errorBody()?.string()
    )

    /**
     * Same fields, but the raw body, possibly null, is handed to the given transformer instead of
     * asModel.
     */
    constructor(
            retrofitResponse: retrofit2.Response<S>,
            jsonTransformer: JsonTransformer<in S, out T>
    ) : this(
            retrofitResponse.raw().code(),
            retrofitResponse.raw().message(),
            retrofitResponse.raw()?.request()?.url()?.url()?.toExternalForm(),
            retrofitResponse.raw().isSuccessful,
            jsonTransformer.convert(retrofitResponse.body()),
            retrofitResponse.errorBody()?.string()

    )

    companion object {
        val NO_RESPONSE = Response<JsonNetworkModel<Nothing>, Nothing>(-1, "", null, true, null, "")
    }
}
