/*
 * A step that amends a request builder, given the original request.
 */
@file:JvmName("Retrofit2InterceptorKt")

package com.velronor.merchant.backend.core

typealias InterceptorHandler = (okhttp3.Request.Builder, okhttp3.Request) -> Unit
