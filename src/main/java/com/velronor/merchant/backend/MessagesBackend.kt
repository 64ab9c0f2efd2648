/*
 * Declares the messages backend: two fetches, each returning its JSON wrapper in a Single, and a
 * Completable that marks one Message as read.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonMessagesWrapper
import com.velronor.merchant.backend.jsonmodels.JsonMlsMessagesWrapper
import com.velronor.merchant.mlsnotifications.models.Message

import io.reactivex.Completable
import io.reactivex.Single

interface MessagesBackend {
    fun getMessages(): Single<JsonMessagesWrapper>

    /**
     * Marks the given message as read
     */
    fun markAsRead(message: Message): Completable

    fun getMlsMessages(): Single<JsonMlsMessagesWrapper>
}
