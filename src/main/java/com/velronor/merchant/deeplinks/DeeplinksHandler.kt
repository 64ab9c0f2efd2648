/*
 * Turns a deeplink Uri into a startup State, and shows the two deeplink error dialogs, each
 * running the supplied callback when OK is pressed.
 */
package com.velronor.merchant.deeplinks

import android.app.Activity
import android.net.Uri

import com.velronor.merchant.startup.State

interface DeeplinksHandler {
    fun handleUrl(activity: Activity, deeplink: Uri): State
    fun handleUrl(currentState: State, activity: Activity, deeplink: Uri): State
    fun showUnHandledDeepLinkDialog(activity: Activity, okClicked: () -> Unit)
    fun showNoAccessDeepLinkDialog(activity: Activity, okClicked: () -> Unit )
}
