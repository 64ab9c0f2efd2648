/*
 * Holds the contact details sent with a chat; only the names may be null.
 */
package com.velronor.merchant.chat

data class ChatUser(val firstName: String?, val lastName: String?, val email: String, val subject: String)
