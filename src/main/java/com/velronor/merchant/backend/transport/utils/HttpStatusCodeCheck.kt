/*
 * Reads HTTP details out of errors from either the old Retrofit (RetrofitError) or Retrofit 2
 * (HttpException). Each reader first removes an ApiDecorator wrapper and recurses on the inner
 * error, then branches on the concrete type. Unknown types yield false, null or -1. The Int
 * extensions compare a status code with the 401, 409 and 404 constants, and isConflict and
 * isUnauthorized chain getStatusCode into them. The JvmName makes these functions visible to Java
 * as static methods of HttpStatusCodeCheck.
 */
@file:JvmName("HttpStatusCodeCheck")

package com.velronor.merchant.backend.transport.utils

import com.velronor.merchant.backend.ApiDecorator
import com.velronor.merchant.domain.errors.HttpStatusCodeException

import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import retrofit.RetrofitError

import retrofit2.HttpException

fun isHttpError(error: Throwable): Boolean =
        when {
            ApiDecorator.isDecorated(error) -> isHttpError(ApiDecorator.undecorate(error))
            // A RetrofitError counts as an HTTP error only when a response was received.
            error is RetrofitError -> error.response != null
            error is HttpException -> true
            else -> false
        }

@Suppress("UNCHECKED_CAST")
fun <T> getErrorBody(error: Throwable, theclass: Class<T>): T? =
        when {
            ApiDecorator.isDecorated(error) -> getErrorBody(ApiDecorator.undecorate(error), theclass)
            // Only the old Retrofit error can be decoded here; an HttpException falls through to
            // null.
            error is RetrofitError -> error.getBodyAs(theclass) as T?
            else -> null
        }

fun getStatusCode(error: Throwable): Int =
        when {
            ApiDecorator.isDecorated(error) -> getStatusCode(ApiDecorator.undecorate(error))
            // -1 means no status is known, for example a RetrofitError with no response, so the
            // 401/409/404 checks are false for it.
            error is RetrofitError -> error.response?.status ?: -1
            error is HttpException -> error.code()
            error is HttpStatusCodeException -> error.statusCode
            else -> -1
        }

fun Int.isUnauthorized(): Boolean = (this == HTTP_UNAUTHORIZED)
fun Int.isConflict(): Boolean = (this == HTTP_CONFLICT)
fun Int.isNotFound(): Boolean = (this == HTTP_NOT_FOUND)

fun isConflict(e: Exception): Boolean = getStatusCode(e).isConflict()
fun isUnauthorized(t: Throwable): Boolean = getStatusCode(t).isUnauthorized()

fun getUrl(error: Throwable): String? =
        when {
            ApiDecorator.isDecorated(error) -> getUrl(ApiDecorator.undecorate(error))
            error is RetrofitError -> error.response?.url
            else -> null
        }
