/*
 * Puts a Contact Us button into a notifiable toolbar and handles its taps. A tap runs
 * showContactUs, which opens the contact screen through ContactUsScreenController and then records
 * a support click with the navigation tracker.
 */
package com.velronor.merchant.contactus

import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

import com.velronor.merchant.navigation.drawer.NotifiableToolbar
import com.velronor.merchant.shared.tracking.UserLevelNavigationTracker
import com.velronor.redemption.R

class ContactUsOnToolbarImpl(
    private val contactUsScreenController: ContactUsScreenController,
    private val navigationTracker: UserLevelNavigationTracker
) : ContactUsOnToolbar {

    /**
     * The screen is opened first and the click is tracked second.
     */
    override fun showContactUs(activity: FragmentActivity) {
        contactUsScreenController.openContactUs(activity)
        navigationTracker.trackSupportClicked()
    }

    override fun addContactUsToToolbar(
        activity: FragmentActivity,
        toolbar: NotifiableToolbar<Toolbar>
    ) {
        // Passing false for attachToRoot means the parent only supplies layout params. The view is
        // attached afterwards by addButton, so it is not added twice.
        val contactUsButton: View = activity.layoutInflater
            .inflate(R.layout.contact_us_button_layout, toolbar.buttonParentView, false)

        contactUsButton.setOnClickListener { showContactUs(activity) }
        toolbar.addButton(contactUsButton)
    }
}
