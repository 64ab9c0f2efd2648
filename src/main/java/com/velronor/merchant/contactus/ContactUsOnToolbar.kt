package com.velronor.merchant.contactus

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

import com.velronor.merchant.navigation.drawer.NotifiableToolbar

/**
 * Two Contact Us entry points: open the screen directly, or add a toolbar button for it.
 */
interface ContactUsOnToolbar {

    /**
     * Show the Contact Us interface.
     */
    fun showContactUs(activity: FragmentActivity)

    /**
     * Inserts a Contact Us button into the toolbar.
     */
    fun addContactUsToToolbar(
        activity: FragmentActivity,
        toolbar: NotifiableToolbar<Toolbar>
    )
}
