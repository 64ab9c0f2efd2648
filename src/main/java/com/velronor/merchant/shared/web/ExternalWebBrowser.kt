/*
 * Declares a WebBrowser implementation that only holds an Android Context.
 */
package com.velronor.merchant.shared.web

import android.content.Context

class ExternalWebBrowser(private val context: Context) : WebBrowser {

}
