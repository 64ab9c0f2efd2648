package com.velronor.merchant.redeem.by_name;

import android.content.res.Resources;
import android.widget.TextView;

import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.redemption.R;

public class EmptyViewBuilder {

    private final Resources resources;

    public EmptyViewBuilder(Resources resources) {
        this.resources = resources;
    }

    public void update(TextView noResults, String lastQuery) {
        noResults.setText(createLabelWithName(lastQuery));
    }

    private CharSequence createLabelWithName(String name) {
        // Fills the "name" placeholder of the not-found text with the last query.
        return SafePhrase.from(resources, R.string.redemption_name_not_found).put("name", name).format();
    }
}
