/*
 * Defines the single operation for ending an active chat session.
 */
package com.velronor.merchant.chat

interface Chat {
    fun end()
}
