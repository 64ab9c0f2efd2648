/*
 * Model for calls whose body carries nothing; asModel returns a new NoResponse.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.backend.transport.NoResponse

internal class JsonNoResponse : JsonNetworkModel<NoResponse> {
    override fun asModel(): NoResponse {
        return NoResponse()
    }
}
