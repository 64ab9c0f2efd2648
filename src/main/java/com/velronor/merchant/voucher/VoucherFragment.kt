/*
 * Shows one voucher's details using the product supplied by the hosting activity. The provider is
 * taken in onAttach, read in onActivityCreated to fill the views, and reset to NONE in onDestroy.
 * Filling sets the title, a price line shown only in the US region, the voucher code, the
 * expiration date, a colored status, and the fine print loaded into a transparent web view.
 * Injected fields and bound views must all be set before onActivityCreated, because
 * fillUiFromProduct reads both.
 */
package com.velronor.merchant.voucher

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.redeem.ProductProvider
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.WebviewLoader
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.i8n.DateFormatUtil
import com.velronor.merchant.shared.inject.base.InjectedFragment
import com.velronor.merchant.shared.utils.DownCast
import com.velronor.merchant.shared.utils.SafePhrase
import com.velronor.merchant.shared.utils.TimeProvider
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

import javax.inject.Inject

class VoucherFragment : InjectedFragment() {

    @Inject
    lateinit var configuration: CountryConfiguration

    @Inject
    lateinit var displayOptions: DisplayOptions

    @BindView(R.id.voucher_title)
    lateinit var titleView: TextView

    @Inject
    lateinit var formatter: CountryCurrencyFormatter

    @BindView(R.id.voucher_discount)
    lateinit var priceView: TextView

    @BindView(R.id.voucher_securitycode)
    lateinit var securityCodeView: TextView

    @BindView(R.id.voucher_expires)
    lateinit var expiresCodeView: TextView

    @BindView(R.id.voucher_fineprint)
    lateinit var finePrintView: WebView

    @BindView(R.id.voucher_status)
    lateinit var statusCodeView: TextView

    @BindView(R.id.voucher_status_label)
    lateinit var statusCodeLabel: TextView

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var voucherStatusHelper: VoucherStatusHelper

    /**
     * Holds NONE outside the attach-to-destroy window, so the fragment keeps no reference to the
     * activity once it is destroyed.
     */
    private var productProvider = ProductProvider.NONE

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Takes the product source from the hosting activity; onActivityCreated reads the product
        // from it afterwards.
        productProvider = DownCast.cast(ProductProvider::class.java, activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        productProvider = ProductProvider.NONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val product = productProvider.product
        fillUiFromProduct(product)
    }

    /**
     * Public so the status can be recolored later. It resolves the color resource to a color int
     * and passes the current time, so the helper judges the status at this moment.
     */
    fun updateStatus(product: Deal, colorResId: Int) {
        val color = ContextCompat.getColor(statusCodeLabel.context, colorResId)
        voucherStatusHelper.updateStatus(statusCodeLabel, statusCodeView, product, color, timeProvider.currentTime)
    }

    private fun fillUiFromProduct(product: Deal) {
        titleView.text = product.details.title ?: ""

        // The price view is visible only for US-region countries, but its text below is set either
        // way.
        ViewUtils.showOrRemove(configuration.country.isUSRegion(), priceView)
        priceView.text = SafePhrase.from(getString(R.string.voucher_voucher_credit_towards_android))
                .put("amount", formatter.format(product.displayedPrice(timeProvider.currentTime)))
                .format()

        securityCodeView.text = product.voucherCodes?.displayableCode(displayOptions.shouldObfuscateVoucherCode())
        expiresCodeView.text = getExpirationString(product)
        val now = timeProvider.currentTime
        // Green only when the voucher is redeemable and not in the expired-but-redeemable state,
        // and alert orange otherwise; for example, an expired voucher that can still be redeemed
        // shows orange. Both checks use the same now.
        updateStatus(product, if (with(voucherStatusHelper) { isRedeemable(product, now) && !product.isExpiredButRedeemable(now) }) R.color.groupon_green else R.color.groupon_alert_orange)

        // A transparent color stops the web view from painting its own background behind the fine
        // print.
        finePrintView.setBackgroundColor(ContextCompat.getColor(finePrintView.context, android.R.color.transparent))
        // Missing fine print becomes an empty string before the full-screen page data is built.
        WebviewLoader.loadInto(FinePrintBuilder.getDataForFullScreen(product.details.finePrint ?: ""), finePrintView)
    }

    // A zero timestamp means the voucher has no expiration date.
    private fun getExpirationString(product: Deal): String {
        // A null expiration also yields an empty string, so the expires view is blanked rather
        // than left unchanged.
        return product.voucherExpiration?.let {
            when {
                it.time == 0L -> ""
                else -> DateFormatUtil.toDateString(it)
            }
        } ?: ""
    }
}
