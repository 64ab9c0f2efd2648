/*
 * Wraps fine-print HTML in a complete document with an inline body style, for display in a
 * WebView. Each style constant is made once by filling the shared template's style slot and
 * leaving a new %1$s in the body slot, so the public methods need only one more format call.
 * toHtml converts plain text to HTML with Android's Html class.
 */
package com.velronor.merchant.voucher;

import android.text.Html;
import android.text.SpannedString;

import com.velronor.merchant.shared.utils.StringUtils;

public final class FinePrintBuilder {

    FinePrintBuilder() {
    }

    /**
     * %1$s takes the CSS declarations and %2$s takes the body markup.
     */
    private static final String HTML_STYLE_TEMPLATE = "<html>\n"
                                                      + "  <head>\n"
                                                      + "    <style>\n"
                                                      + "    body {\n      %1$s\n    }\n"
                                                      + "    </style>\n"
                                                      + "  </head>\n"
                                                      + "  <body>%2$s</body>\n"
                                                      + "</html>";

    /**
     * Passing "%1$s" as the second argument writes that literal placeholder back into the body,
     * where getDataForListItem later fills it.
     */
    private static final String LIST_ITEM_HTML_STYLE = String.format(HTML_STYLE_TEMPLATE,
                                                                     "background-color: #f0f0f0;\n"
                                                                     + "      color: #333333;\n"
                                                                     + "      font-size: 10pt; \n"
                                                                     + "      font-style: italic; \n"
                                                                     + "      font-family: \"Roboto-Light\", Roboto, sans-serif; ",
                                                                     "%1$s");

    private static final String FULL_SCREEN_HTML_STYLE = String.format(HTML_STYLE_TEMPLATE,
                                                                       "color: #333333;\n"
                                                                       + "      font-size: 12pt; \n"
                                                                       + "      font-family: \"Roboto-Light\", Roboto, sans-serif; ",
                                                                       "%1$s");

    /**
     * Returns html for WebView, with body style for font size and family.
     *
     * @param realHeader Html to put in the body.
     * @return Html to put in a WebView for display.
     */
    public static String getDataForListItem(String realHeader) {
        // The header is a format argument, not the format string, so any % signs in it are copied
        // as they are.
        return String.format(LIST_ITEM_HTML_STYLE, StringUtils.asNonNull(realHeader));
    }

    public static String getDataForFullScreen(String realBody) {
        // Works like the list-item path but uses the full-screen style, which is 12pt with no
        // background colour or italics.
        return String.format(FULL_SCREEN_HTML_STYLE, StringUtils.asNonNull(realBody));
    }

    public static String toHtml(String text) {
        // Html.toHtml takes a Spanned. A SpannedString with no spans gives back the text escaped
        // as HTML.
        SpannedString spanned = new SpannedString(text);
        return Html.toHtml(spanned);

    }

}
