/*
 * Reports whether chat agents can take a session, false by default.
 */
package com.velronor.merchant.chat

data class AgentAvailability(val available: Boolean = false)
