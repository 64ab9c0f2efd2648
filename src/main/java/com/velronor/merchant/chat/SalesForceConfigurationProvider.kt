/*
 * Assembles the Salesforce chat ChatConfiguration.Builder, choosing staging or production settings
 * from CountryConfiguration.isTestEnvironment. Both paths go through createChatConfiguration,
 * which resolves the organization, deployment and live-agent pod string resources through the
 * ResourceProvider. The paths differ only in where the button id comes from: staging reads it from
 * resources, while production takes the caller's value.
 */
package com.velronor.merchant.chat

import androidx.annotation.StringRes
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.ResourceProvider
import com.velronor.redemption.R
import com.salesforce.android.chat.core.ChatConfiguration

/**
 * Provides a [ChatConfiguration.Builder] based on the current environment.
 */
class SalesForceConfigurationProvider(
    private val countryConfiguration: CountryConfiguration,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Returns a [ChatConfiguration.Builder] based on the current environment.
     */
    fun getChatConfiguration(buttonId: String): ChatConfiguration.Builder = if (countryConfiguration.isTestEnvironment) {
        // In the test environment the caller's buttonId is ignored, and the staging button id from
        // resources is used instead.
        stagingChatConfiguration()
    } else {
        liveChatConfiguration(buttonId)
    }

    private fun stagingChatConfiguration() = createChatConfiguration(
        R.string.staging_sales_force_organization_id,
        resourceProvider.getString(R.string.staging_sales_force_button_id),
        R.string.staging_sales_force_deployment_id,
        R.string.staging_sales_force_live_agent_pod,
    )

    /**
     * Production passes the caller's buttonId through unchanged, with no resource lookup or check.
     */
    private fun liveChatConfiguration(buttonId: String) = createChatConfiguration(
        R.string.production_sales_force_organization_id,
        buttonId,
        R.string.production_sales_force_deployment_id,
        R.string.production_sales_force_live_agent_pod,
    )

    /**
     * Each resource id is turned into a string at call time, while the button id arrives already
     * resolved; the four values go to the builder as organization, button, deployment, then pod.
     */
    private fun createChatConfiguration(
        @StringRes organizationIdRes: Int,
        buttonId: String,
        @StringRes deploymentIdRes: Int,
        @StringRes liveAgentPodRes: Int,
    ): ChatConfiguration.Builder = ChatConfiguration.Builder(
        resourceProvider.getString(organizationIdRes),
        buttonId,
        resourceProvider.getString(deploymentIdRes),
        resourceProvider.getString(liveAgentPodRes),
    )
}
