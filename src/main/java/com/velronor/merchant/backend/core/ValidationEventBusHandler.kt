/*
 * Event-bus handler for deal validation that turns a successful response with no body into an
 * error.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.domain.errors.CodeDoesNotExistsException
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.VoucherCodes
import de.greenrobot.event.EventBus

class ValidationEventBusHandler protected constructor(eventBus: EventBus, networkUtil: NetworkStatusProvider,
                                                       private val voucherCodes: VoucherCodes) :
        EventBusHandler<Deal, Deal>(eventBus, null, networkUtil) {

    /**
     * A null body is routed to onError as a CodeDoesNotExistsException carrying the voucher's
     * security code; any other body goes to the base success handling.
     */
    override val onSuccess: (request: Request<Deal, *>, response: Response<*, Deal>) -> Unit
        get() = { request, response ->
            if (response.body == null) {
                onError(request, response, CodeDoesNotExistsException(voucherCodes.securityCode))
            } else {
                super.onSuccess(request, response)
            }
        }
}
