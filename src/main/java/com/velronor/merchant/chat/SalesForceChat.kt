/*
 * Starts, ends and checks agent availability for Salesforce live chat sessions. start combines the
 * provider's configuration for a button with the user's Case and Contact entities, then
 * asynchronously creates a UI client, keeps it and opens the session; end acts on that stored
 * client. areAgentsAvailable uses a plain configuration for the button and turns the SDK callback
 * into an RxJava Single.
 */
package com.velronor.merchant.chat

import android.app.Activity

import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.chat.core.model.AvailabilityState
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.service.common.utilities.control.Async

import io.reactivex.Single

import javax.inject.Singleton

@Singleton
class SalesForceChat (private val configuration: SalesForceConfigurationProvider, private val schedulerProvider: SchedulerProvider) : Chat {

    /**
     * Set only when client creation in start completes; until then end does nothing.
     */
    private var chatUIClient: ChatUIClient? = null

    /**
     * Returns before the session opens, because the client arrives later through the result
     * handler; a second call replaces the stored client.
     */
    fun start(entryActivity: Activity, chatUser: ChatUser, buttonId: String) {
        val chatUIConfiguration = createChatUIConfiguration(chatUser, buttonId)

        ChatUI.configure(chatUIConfiguration).createClient(entryActivity)
                .onResult(object : Async.ResultHandler<ChatUIClient> {
                    override fun handleResult(async: Async<*>, chatClient: ChatUIClient) {
                        chatUIClient = chatClient
                        chatUIClient?.startChatSession(entryActivity)
                    }
                })
    }

    private fun createChatUIConfiguration(user: ChatUser, buttonId: String): ChatUIConfiguration {
        return ChatUIConfiguration.Builder()
                .chatConfiguration(buildConfiguration(user, buttonId))
                .disablePreChatView(true)
                .build()
    }

    override fun end() {
        chatUIClient?.endChatSession()
    }

    /**
     * Used by start: the provider's builder for this button gets the user data and entities
     * attached before build.
     */
    private fun buildConfiguration(user: ChatUser, buttonId: String): ChatConfiguration {
        return configuration.getChatConfiguration(buttonId)
                .let { addChatUser(it, user) }
                .build()
    }

    /**
     * Used by areAgentsAvailable, which needs only the button configuration and no user data.
     */
    private fun buildConfiguration(buttonId: String): ChatConfiguration {
        return configuration.getChatConfiguration(buttonId)
                .build()
    }

    /**
     * The case entity is built first because the contact entity links to it; the same four user
     * data items go to the builder and to both entities.
     */
    private fun addChatUser(builder: ChatConfiguration.Builder, user: ChatUser): ChatConfiguration.Builder {
       return createChatUserData(user).let { chatUserData ->
            buildCaseEntity(chatUserData).let { case ->
                buildContactEntity(case, chatUserData).let { contact ->
                    builder.chatUserData(chatUserData)
                            .chatEntities(case, contact)
                }
            }
        }
    }

    /**
     * Emits one AgentAvailability when the SDK check answers, subscribing on the UI scheduler;
     * status Unknown gives available = false, the same as NoAgentsAvailable.
     */
    fun areAgentsAvailable(buttonId: String): Single<AgentAvailability> {
        return Single.create<AgentAvailability> { emitter ->
            val async = ChatCore.configureAgentAvailability(buildConfiguration(buttonId)).check().onResult(
                    { _, result -> emitter.onSuccess(AgentAvailability(when (result.status) {
                        AvailabilityState.Status.AgentsAvailable -> true
                        AvailabilityState.Status.NoAgentsAvailable -> false
                        AvailabilityState.Status.Unknown -> false
                    } )) })

            // Disposing the subscriber cancels the pending SDK check instead of leaving it
            // running.
            emitter.setCancellable { async.cancel() }
        }.subscribeOn(schedulerProvider.ui())
    }
}
