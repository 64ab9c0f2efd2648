/*
 * Carries one raw notification message in which every field is nullable and defaults to null,
 * including a mutable tag list, a creation time string, an action, template data and a status; no
 * conversion is defined here.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.mlsnotifications.models.ActionModel
import com.velronor.merchant.mlsnotifications.models.TemplateDataModel

data class JsonMlsMessage(val id: String? = null,
                          val content: String? = null,
                          val subject: String? = null,
                          val templateId: String? = null,
                          val tags: ArrayList<String>? = null,
                          val createdAt: String? = null,
                          val action: ActionModel? = null,
                          val templateData: TemplateDataModel? = null,
                          val status: String? = null)
