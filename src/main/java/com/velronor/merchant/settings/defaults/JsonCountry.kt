/*
 * Holds one country entry as Gson parses it from JSON, with snake_case keys mapped through
 * @SerializedName. asCountry turns it into a domain Country by resolving the server key against a
 * supplied server map. A missing or unmatched key yields Country.NO_COUNTRY; otherwise null fields
 * are filled with empty values.
 */
package com.velronor.merchant.settings.defaults

import com.google.gson.annotations.SerializedName
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.domain.models.Server
import com.velronor.merchant.shared.utils.StringUtils

data class JsonCountry internal constructor(
        private var server: String?,
        private var title: String?,
        @SerializedName("support_email") private var supportEmail: String?,
        private var apiCountryCode: String?,
        @SerializedName("default_lang") private var defaultLang: String?,
        @SerializedName("disabled_features") private var disabledFeatures: List<String>?,
        @SerializedName("terms_of_use") private var termsOfUse: String?,
        @SerializedName("data_privacy") private var dataPrivacy: String?
) {

    fun asCountry(id: String, serverMap: Map<String, Server>): Country {
        // Any miss returns the shared NO_COUNTRY rather than a partially filled country.
        val country = getFromMap(serverMap)
                ?: return Country.NO_COUNTRY
        // The title is interpolated as is, e.g. title ls_France gives country_ls_France.
        return Country(
                id,
                "country_${title}",
                country,
                StringUtils.asNonNull(this.supportEmail),
                defaultLang ?: "",
                getApiId(id),
                getRegion(StringUtils.asNonNull(this.server)),
                getCountryName(StringUtils.asNonNull(this.title)),
                disabledFeatures ?: emptyList(),
                termsOfUse,
                dataPrivacy
        )
    }

    /**
     * Only the exact, case-sensitive string USA gives US; every other server key, e.g. usa or EU,
     * gives EMEA.
     */
    private fun getRegion(s: String): Country.Region {
        return if (s == "USA") {
            Country.Region.US
        } else {
            Country.Region.EMEA
        }
    }

    /**
     * Only the exact title ls_United_States yields UNITED_STATE; all other titles, including an
     * empty one, collapse to OTHER.
     */
    private fun getCountryName(s: String): Country.Name {
        return if (s == "ls_United_States") {
            Country.Name.UNITED_STATE
        } else {
            Country.Name.OTHER
        }
    }

    /**
     * A null, empty or whitespace-only apiCountryCode falls back to the entry id, e.g. id de with
     * a blank code gives de. The !! is reached only after the check proves the value non-null.
     */
    private fun getApiId(id: String): String {
        return when {
            apiCountryCode.isNullOrBlank() -> {
                id
            }
            else -> {
                apiCountryCode!!
            }
        }
    }

    private fun getFromMap(serverMap: Map<String, Server>): Server? {
        return serverMap[server]
    }
}
