/*
 * Declares an empty browser abstraction, implemented by ExternalWebBrowser.
 */
package com.velronor.merchant.shared.web

interface WebBrowser {

}
