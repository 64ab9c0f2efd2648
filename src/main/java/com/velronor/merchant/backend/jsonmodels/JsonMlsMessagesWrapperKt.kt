/*
 * Unwraps the nested object and reuses its mapping, which drops NONE messages.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.mlsnotifications.models.MlsMessage

internal fun JsonMlsMessagesWrapper.asModel(): List<MlsMessage> {
    return this.messages
        .asModel()
}
