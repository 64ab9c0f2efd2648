/*
 * Converts a parsed JSON message into the domain MlsMessage, replacing each missing nullable field
 * with an empty string, an empty list or a NONE constant, while subject and content pass through
 * as title and body.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.mlsnotifications.models.ActionModel
import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.merchant.mlsnotifications.models.TemplateDataModel

internal fun JsonMlsMessage.asModel(): MlsMessage {
    return MlsMessage(
        id = this.id ?: "",
        tags = this.tags ?: ArrayList(),
        title = this.subject,
        body = this.content,
        createdAt = this.createdAt ?: "",
        action = this.action ?: ActionModel.NONE,
        templateData = this.templateData ?: TemplateDataModel.NONE,
        status = this.status ?: "",
        templateId = this.templateId ?: ""
    )
}
