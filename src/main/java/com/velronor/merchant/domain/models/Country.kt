/*
 * Parcelable value type holding a country's configuration: server, locale, API id, region, display
 * name, disabled features and optional legal texts. NO_COUNTRY is a placeholder with empty
 * strings, region EMEA, Name.OTHER and no legal texts. isUSRegion checks only the region enum.
 * getString resolves a display text from the private resource name at runtime.
 */
package com.velronor.merchant.domain.models

import android.content.Context
import android.os.Parcelable
import de.jodamob.android.autolayout.DynamicResourceLoader
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Country(val id: String,
                   private val resourceId: String,
                   val server: Server,
                   private val supportMail: String,
                   val defaultLocale: String,
                   val apiId: String,
                   val region: Region,
                   val name: Name,
                   val disabledFeatures: List<String>,
                   val termsOfUse: String?,
                   val dataPrivacy: String?) : Parcelable {
    companion object {
        @JvmField
        val NO_COUNTRY = Country("", "", Server(""), "", "", "", Region.EMEA, Name.OTHER,
                emptyList(), null, null)
    }

    enum class Region { US, EMEA }

    enum class Name { UNITED_STATE, OTHER }

    fun isUSRegion() = region == Region.US

    fun getString(context: Context): String {
        // This looks up a resource of type "string" in the app's package whose name equals
        // resourceId. An id of zero or below is treated as not found.
        val stringResId = DynamicResourceLoader.getStringResourceByName("string", context.packageName, context.resources, resourceId)
        // Falls back to the raw resource id when no matching string resource exists
        return if(stringResId > 0) {
            context.getString(stringResId)
        } else {
            resourceId
        }

    }
}
