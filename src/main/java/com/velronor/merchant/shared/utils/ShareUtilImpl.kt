/*
 * Shares plain text through Android's send action. share builds an IntentProxy that carries a
 * localized subject and the given text, then passes it to the injected launcher.
 */
package com.velronor.merchant.shared.utils

import android.content.Intent

import com.velronor.merchant.common.IntentBuilder
import com.velronor.merchant.common.IntentProxy
import com.velronor.merchant.shared.IntentLauncher
import com.velronor.merchant.shared.ResourceProvider
import com.velronor.redemption.R

class ShareUtilImpl(
        private val resourceProvider: ResourceProvider,
        private val intentLauncher: IntentLauncher
) : ShareUtil {

    override fun share(text: String) {
        val intent = buildIntent(text)
        intentLauncher.launch(intent)
    }

    private fun buildIntent(text: String): IntentProxy = IntentBuilder({
        type = "text/plain"
        // FLAG_ACTIVITY_NEW_TASK starts the chooser target in its own task, which Android requires
        // when the launch comes from a context that is not an activity.
        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }).extras {
        put(Intent.EXTRA_SUBJECT, resourceProvider.getString(R.string.dashboard_dashboard_survey_share_subject))
        put(Intent.EXTRA_TEXT, text)
    }
            .build(Intent.ACTION_SEND)
}
