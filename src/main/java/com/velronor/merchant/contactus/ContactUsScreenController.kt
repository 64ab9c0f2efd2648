package com.velronor.merchant.contactus

import androidx.fragment.app.FragmentActivity

/**
 * Takes the activity so implementations can start the screen from it.
 */
interface ContactUsScreenController {
    /**
     * Opens the contact us screen.
     */
    fun openContactUs(activity: FragmentActivity)
}
