/*
 * Builds a TemplateDataModel from JSON in two passes. A fresh Gson maps the plain fields first.
 * When the components key is present, that array then replaces listComponents on a copy; otherwise
 * the first-pass model is returned.
 */
package com.velronor.merchant.backend.transport.global

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.mlsnotifications.models.TemplateDataModel

import java.lang.reflect.Type

import org.json.JSONArray

class TemplateDataModelDeserializer : JsonDeserializer<TemplateDataModel> {
  override fun deserialize(json: JsonElement,
                           typeOfT: Type,
                           context: JsonDeserializationContext): TemplateDataModel {
    val model = Gson().fromJson(json, TemplateDataModel::class.java)
    json.asJsonObject.let {
      if (it.has(ComponentModel.KEY_COMPONENTS)) {
        // The Gson array is turned back into text and reparsed because ComponentModel.create takes
        // an org.json JSONArray.
        return model.copy(listComponents = ComponentModel.create(JSONArray(it.getAsJsonArray(ComponentModel.KEY_COMPONENTS).toString())))
      }
    }

    return model
  }
}
