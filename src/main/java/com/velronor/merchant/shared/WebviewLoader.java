/*
 * Loads an HTML string into a WebView as UTF-8 text/html, with no base or history URL.
 */
package com.velronor.merchant.shared;

import android.webkit.WebView;

public final class WebviewLoader {

    public static void loadInto(String html, WebView webView) {
        webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8", null);
    }

    private WebviewLoader() {
    }
}
