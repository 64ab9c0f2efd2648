package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.mlsnotifications.models.MlsMessage

/**
 * Maps a [JsonMlsMessages] onto a list of [MlsMessage] and filters out all [MlsMessage.NONE].
 */
internal fun JsonMlsMessages.asModel(): List<MlsMessage> {
    // Mapping runs first because NONE is compared against the mapped model.
    return this.messages
        .map { it.asModel() }
        .filter { it != MlsMessage.NONE }
}
