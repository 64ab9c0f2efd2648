/*
 * Signals a finished voucher validation and carries a BackendException from the backend for
 * listeners to inspect.
 */
package com.velronor.merchant.domain.events;

import com.velronor.merchant.domain.errors.BackendException;

//message when a voucher has been validated
public class VoucherValidationEvent {
    private final BackendException error;

    public VoucherValidationEvent(BackendException error) {
        this.error = error;
    }

    public BackendException getError() {
        return error;
    }
}
