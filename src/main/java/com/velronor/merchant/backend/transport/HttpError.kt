/*
 * Gson target for an error body, read by BackendHttpErrorHandler's email check.
 */
package com.velronor.merchant.backend.transport

internal data class HttpError(val error: HttpErrorMessage? = null)
