/*
 * Login request body; show defaults to a single "user" entry when not passed.
 */
package com.velronor.merchant.backend.transport.global

data class JsonAuthRequest(private val email: String,
                                    private val password: String,
                                    private val show: List<String> = listOf("user"))
