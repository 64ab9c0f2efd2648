/*
 * Lists the push flag names the app accepts and wraps a merchant identifier. SUPPORTED_FLAGS is
 * unmodifiable, so add or remove calls on it throw UnsupportedOperationException.
 */
package com.velronor.merchant.sync.push;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class JsonPayload {
    public static final Collection<String> SUPPORTED_FLAGS = Collections.unmodifiableList(Arrays.asList(
            "DEAL_CAP",
            "PAYMENT",
            "REVIEW_HAPPY",
            "REVIEW_NEUTRAL",
            "REVIEW_SAD",
            "UI",
            "ECHO_CASE_CREATE",
            "ECHO_CASE_UPDATE"
    ));

    private static final JsonPayload NONE = new JsonPayload("");
    private String merchant_uuid;
    /**
     * Package-private, so only code in this package creates payloads.
     */
    JsonPayload(String merchant_uuid) {
        this.merchant_uuid = merchant_uuid;
    }
}
