/*
 * Holds the Resources it is given; no method in this class reads them.
 */
package com.velronor.merchant.domain.models;

import android.content.res.Resources;

public class ExpirationPolicyFormatter {
    private final Resources resources;

    public ExpirationPolicyFormatter(Resources resources) {
        this.resources = resources;
    }


}
