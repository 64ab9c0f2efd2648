/*
 * Turns any failure from a backend call into a BackendException subtype. convert strips
 * ApiDecorator layers and classifies the error. handle logs the original error before throwing the
 * converted one. Classification checks connectivity first, then known exception types, then the
 * HTTP error body for two recognized invalid-email messages.
 */
package com.velronor.merchant.backend.transport

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.velronor.merchant.backend.ApiDecorator
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.utils.getStatusCode
import com.velronor.merchant.backend.transport.utils.getUrl
import com.velronor.merchant.backend.transport.utils.isHttpError
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.errors.HttpStatusCodeException
import com.velronor.merchant.domain.errors.InvalidEmailFormatException
import com.velronor.merchant.domain.errors.OfflineException
import retrofit2.HttpException
import timber.log.Timber

class BackendHttpErrorHandler(private val networkStatus: NetworkStatusProvider) {

    fun convert(error: Throwable) = getAsException(ApiDecorator.undecorate(error))

    /**
     * Declared Nothing so callers can use it as an expression; it always throws.
     */
    fun handle(exception: Exception): Nothing {
        Timber.e(exception, "Real Exception")
        throw convert(exception)
    }

    /**
     * Branch order decides the result: while offline, every error becomes OfflineException, even
     * an existing BackendException, and the email check runs before the generic status-code
     * branch.
     */
    private fun getAsException(error: Throwable): BackendException = when {
        ApiDecorator.isDecorated(error) -> getAsException(ApiDecorator.undecorate(error))
        !networkStatus.isConnected() -> OfflineException()
        error is BackendException -> error
        error is HttpException && isInvalidEmailFormat(error) -> InvalidEmailFormatException()
        isHttpError(error) -> HttpStatusCodeException(getStatusCode(error), getUrl(error))
        else -> BackendException.createFromException(error)
    }

    private fun isInvalidEmailFormat(error: HttpException): Boolean {
        // A missing response or body yields null, which makes the check false.
        val errorBodyString: String? = error.response()?.errorBody()?.string()
        val errorMessage = parseErrorMessage(errorBodyString)?.error?.message
        return errorMessage == INVALID_EMAIL_FORMAT || errorMessage == GAPI_EMAIL_INVALID_FORMAT
    }

    /**
     * Malformed JSON gives null instead of throwing, so classification falls through to the
     * status-code branch.
     */
    private fun parseErrorMessage(errorBodyString: String?) =
            try { errorBodyString?.let { Gson().fromJson(it, HttpError::class.java) } }
            catch (e: JsonSyntaxException) { null }

    companion object {
        private const val INVALID_EMAIL_FORMAT = "Invalid email format."
        private const val GAPI_EMAIL_INVALID_FORMAT = "email: invalid_format"
    }
}
