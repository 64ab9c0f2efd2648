/*
 * Links the EmbeddedWebViewActivity view fields to views in its layout and clears them again in
 * unbind. The one-argument constructor searches the window's decor view. Webview and toolbar are
 * required, while loadingOverlay and errorLayout are left null when their ids are not found.
 */
package com.velronor.merchant.embedding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.merchant.navigation.drawer.PhoneToolbar;
import com.velronor.redemption.R;

public final class EmbeddedWebViewActivity_ViewBinding implements Unbinder {
    private EmbeddedWebViewActivity target;

    public EmbeddedWebViewActivity_ViewBinding(EmbeddedWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EmbeddedWebViewActivity_ViewBinding(EmbeddedWebViewActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", PhoneToolbar.class);
        target.loadingOverlay = Utils.findOptionalViewAsType(source, R.id.loading_layout, "field 'loadingOverlay'", RelativeLayout.class);
        target.errorLayout = source.findViewById(R.id.error_layout);
    }

    public void unbind() {
        EmbeddedWebViewActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.toolbar = null;
        target.loadingOverlay = null;
        target.errorLayout = null;
    }
}
