/*
 * Shows a web page inside the app to a logged-in merchant, taking the URL and toolbar title from
 * intent extras that getIntent builds. Before anything loads, onCreate stores the auth token and
 * merchant permalink as cookies for that URL, sets up the WebView and restores any saved history.
 * onResume then loads the page only when the WebView has nothing loaded, so a restored page is not
 * reloaded. The WebViewClient switches between the loading overlay and the error layout, and
 * tapping the error layout retries the load.
 */
package com.velronor.merchant.embedding

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import butterknife.BindView
import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.navigation.drawer.PhoneToolbar
import com.velronor.merchant.settings.AdvertisingIdProvider
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus
import com.velronor.merchant.shared.utils.DeviceInfo
import com.velronor.redemption.R
import javax.inject.Inject

class EmbeddedWebViewActivity : MustBeLoggedInActivityWithEventBus() {
    @BindView(R.id.toolbar)
    lateinit var toolbar: PhoneToolbar
    @BindView(R.id.webview)
    lateinit var webview: WebView
    /**
     * Nullable, and every use goes through a safe call, so a layout without this view still works.
     */
    @BindView(R.id.loading_layout)
    @JvmField
    var loadingOverlay: RelativeLayout? = null
    @BindView(R.id.error_layout)
    @JvmField
    var errorLayout: View? = null

    @Inject
    lateinit var deviceInfo: DeviceInfo
    @Inject
    lateinit var flavorConfig: FlavorConfig
    @Inject
    lateinit var advertisingIdProvider: AdvertisingIdProvider
    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is absent; loadUrl then falls back to a fixed portal address.
        val url = getUrl()

        // The app name is shown only when no title extra is present, because getIntent always puts
        // a title.
        toolbar.setTitle(
            intent?.extras?.getString(EXTRA_TITLE, getString(R.string.app_name))
        )

        val cookieManager = CookieManager.getInstance()

        // Lets pages in this WebView receive and send cookies for hosts other than the page's own.
        cookieManager.setAcceptThirdPartyCookies(webview, true)
        // Set before the first load so that the first request already carries both values.
        cookieManager.setCookie(url, "authToken = ${merchantConfiguration.authToken.token}")
        cookieManager.setCookie(url, "mc_mid = ${merchantConfiguration.merchant.permalink}")

        webview.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Every load goes to the network instead of the cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Version up to the first '-'
            val shortenedApplicationVersion = deviceInfo.applicationVersion.takeWhile { it != '-' }
            // For example, version "4.2.0-beta" gives "app-embedded-web-view 4.2.0 Android", and a
            // version with no '-' is used whole.
            settings.userAgentString = "app-embedded-web-view $shortenedApplicationVersion Android"
            // This switch is static, so it applies to every WebView in the process, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(flavorConfig.isDebug() || isTestDevice())
            webViewClient = createWebViewClient()
        }
        // Restored history gives the WebView a url, which makes onResume skip its load.
        savedInstanceState?.let { webview.restoreState(it) }

        // Retries with the URL captured in onCreate, or with the fallback address when that URL is
        // null.
        errorLayout?.setOnClickListener {
            loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Null only before the first load, for example on a fresh start or when nothing was
        // restored.
        if (webview.url == null) {
            loadUrl(getUrl())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webview.saveState(outState)
    }

    private fun getUrl(): String? {
        return intent?.extras?.getString(EXTRA_URL, null)
    }

    private fun loadUrl(url: String?) {
        webview.loadUrl(url ?: "http://www.deals-portal.example")
    }

    private fun isTestDevice(): Boolean {
        // Without a cached advertising id the device is never treated as a test device.
        val advertisingId = advertisingIdProvider.cachedAdvertisingId
        return if (advertisingId != null) {
            featureFlagProvider.testDevices.contains(advertisingId)
        } else {
            false
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new page load hides an earlier error and shows the overlay until
                // onPageFinished or onReceivedError hides it.
                errorLayout?.visibility = View.GONE
                loadingOverlay?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadingOverlay?.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                errorLayout?.visibility = View.VISIBLE
                loadingOverlay?.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // Back moves through the page history first and leaves the activity only when there is no
        // earlier page.
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        webview.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /**
         * The url may be null; the title is always stored.
         */
        fun getIntent(context: Context, url: String?, title: String): Intent {
            return Intent(context, EmbeddedWebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
        }
    }
}
