/*
 * Extends the base interceptor's handler list with one that adds an OAuth Authorization header
 * built from the merchant's current token.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.transport.utils.UserAgent
import com.velronor.merchant.domain.models.AuthToken
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.settings.ServerConfiguration

class Retrofit2Interceptor(
        userAgent: UserAgent,
        app: AppConfiguration,
        private val merchantConfiguration: MerchantConfiguration,
        serverConfiguration: ServerConfiguration,
        private val withAuth: Boolean
) : BasicInterceptor(userAgent, app, serverConfiguration) {

    private fun addHeadersToRequestBuilder(builder: okhttp3.Request.Builder, request: okhttp3.Request) {
        val authToken = merchantConfiguration.authToken
        // Skipped when auth is off, no token is set, or the request already has an Authorization
        // header, so an explicit header is never duplicated.
        if (withAuth && authToken != AuthToken.NO_TOKEN && request.header("Authorization") == null) {
            builder.addHeader("Authorization", "OAuth " + authToken.token)
        }
    }

    override fun interceptorHandlers()  = super.interceptorHandlers() + ::addHeadersToRequestBuilder
}
