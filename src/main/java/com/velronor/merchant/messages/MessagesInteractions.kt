/*
 * Marker interface for the messages controller; it declares no members.
 */
package com.velronor.merchant.messages

interface MessagesInteractions
