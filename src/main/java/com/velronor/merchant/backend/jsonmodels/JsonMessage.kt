/*
 * Carries one raw message with nullable text fields and a tag list that is empty by default.
 */
package com.velronor.merchant.backend.jsonmodels

data class JsonMessage(val id: String? = null,
                       val content: String? = null,
                       val subject: String? = null,
                       val templateId: String? = null,
                       val tags: List<String> = emptyList())
