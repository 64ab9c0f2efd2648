/*
 * Mutable bag of nullable chat request fields, each defaulting to null.
 */
package com.velronor.merchant.chat

data class ChatRequest(
        var message: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var email: String? = null,
        var topic: String? = null,
        var issue: String? = null,
        var buttonId: String? = null)
