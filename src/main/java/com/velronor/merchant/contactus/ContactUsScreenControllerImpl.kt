/*
 * Opens the contact screen by starting MainActivity at the "/contact_us" route. One parameter goes
 * with it, the REDEMPTION_ONLY flag as a string, built from the merchant's features and the staff
 * mode.
 */
package com.velronor.merchant.contactus

import androidx.fragment.app.FragmentActivity

import com.velronor.merchant.dashboard.MainActivity
import com.velronor.merchant.dashboard.ParameterKey
import com.velronor.merchant.navigation.StaffMode
import com.velronor.merchant.settings.MerchantConfiguration

class ContactUsScreenControllerImpl(
    private val merchantConfiguration: MerchantConfiguration,
    private val staffMode: StaffMode
) : ContactUsScreenController {

    override fun openContactUs(activity: FragmentActivity) {
        activity.startActivity(
            MainActivity.getIntent(
                activity, "/contact_us",
                createContactUsParameters()
            )
        )
    }

    private fun createContactUsParameters(): Map<ParameterKey, String> {
        // The flag is true if either source is true. For example, a merchant that is not
        // redemption-only but is in staff mode sends "true".
        val isRedemptionOnly: Boolean = merchantConfiguration.merchant.features.isRedemptionOnly
                || staffMode.isStaffMode()
        return mapOf(
            ParameterKey.REDEMPTION_ONLY to isRedemptionOnly.toString()
        )
    }

}
