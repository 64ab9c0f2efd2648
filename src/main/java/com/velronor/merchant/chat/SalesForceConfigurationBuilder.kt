/*
 * Top-level helpers that turn a ChatUser into Salesforce chat data and entities.
 * createChatUserData makes four labeled ChatUserData items, chatEntities adds one ChatEntityField
 * per item to an entity builder, and buildCaseEntity and buildContactEntity produce Case and
 * Contact entities, with the contact linked to the case through ContactId.
 */
package com.velronor.merchant.chat

import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData

fun buildCaseEntity(chatData: List<ChatUserData>): ChatEntity {
    return ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("CaseId")
            .chatEntities(chatData)
            .build("Case")
}

/**
 * Needs the already built case entity, so callers must build the case first.
 */
fun buildContactEntity(caseEntity: ChatEntity, chatData: List<ChatUserData>): ChatEntity {
    return ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("ContactId")
            .linkToAnotherSalesforceObject(caseEntity, "ContactId")
            .chatEntities(chatData)
            .build("Contact")
}

fun createChatUserData(chatUser: ChatUser): List<ChatUserData> {
    return listOf(
            chatData("Email", chatUser.email),
            chatData("FirstName", chatUser.firstName ?: ""),
            chatData("LastName", chatUser.lastName ?: ""),
            chatData("Subject", chatUser.subject)
    )
}

fun chatData(label: String, value: String): ChatUserData {
    return ChatUserData(label, value, true)
}

fun ChatEntity.Builder.chatEntities(userData: List<ChatUserData>) : ChatEntity.Builder {
    // Fields are added in list order, so data from createChatUserData gives Email, FirstName,
    // LastName and then Subject.
    userData.forEach { addChatEntityField(chatEntityField(it)) }
    return this
}

/**
 * The field takes its label from the item's agentLabel and requests an exact-match lookup with
 * creation allowed.
 */
fun chatEntityField(userData: ChatUserData): ChatEntityField {
    return ChatEntityField.Builder()
            .doFind(true)
            .isExactMatch(true)
            .doCreate(true)
            .build(userData.agentLabel, userData)
}
