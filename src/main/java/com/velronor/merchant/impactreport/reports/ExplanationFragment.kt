/*
 * Shows the explanation screen for one overview card: a title, a message, an icon, and a footer
 * whose visibility follows the United States check. The card type arrives through the TYPE
 * argument set by create, and the controller and country configuration are injected. All views are
 * filled once in onViewCreated. The got-it button hands off to the host activity's back handling,
 * if the fragment is attached.
 */
package com.velronor.merchant.impactreport.reports

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.inject.base.InjectedFragment
import com.velronor.merchant.shared.utils.ArgumentFactory
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

class ExplanationFragment : InjectedFragment() {

    @BindView(R.id.explanation_image)
    lateinit var ivExpalnation: ImageView

    @BindView(R.id.explanation_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.explanation_message)
    lateinit var tvMessage: TextView

    @BindView(R.id.explanation_footer)
    lateinit var tvFooter: TextView

    @JvmField
    var type = ViewHolderFactory.Types.CLICKS_OVERVIEW.ordinal

    lateinit var controller: ExplanationController

    lateinit var countryConfiguration: CountryConfiguration

    companion object {
        /**
         * Stores type under the key TYPE, which the extra injector later reads back into the type
         * field.
         */
        fun create(type: Int): ExplanationFragment {
            return ArgumentFactory.getInstance().set(ExplanationFragment(),
                    "TYPE", type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUi()
    }

    private fun updateUi() {
        val isUSA = countryConfiguration.country.name == Country.Name.UNITED_STATE
        ViewUtils.showOrRemove(isUSA, tvFooter)
        updateTitle()
        updateMessage()
        updateIcon()
    }

    private fun updateIcon() {
        controller.getExplanationIcon(type)?.let {
            ivExpalnation.setImageResource(it)
        }
    }

    private fun updateTitle() {
        controller.getTitle(type)?.let {
            tvTitle.text = it
        }
    }

    private fun updateMessage() {
        controller.getMessage(type)?.let {
            tvMessage.text = it
        }
    }

    @OnClick(R.id.got_it_button)
    fun onGotItClicked() {
        activity?.onBackPressed()
    }

}
