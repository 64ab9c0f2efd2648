/*
 * Declares one step that takes a State and an Intent and returns the resulting State.
 */
package com.velronor.merchant.startup

import android.content.Intent

interface PushNotificationHandler {
	fun handleNotification(state: State, intent: Intent): State
}
