/*
 * Shows a "name not found" label for a typed query. create stores the typed name as the QUERY
 * argument. After injection, onAfterInjection builds the label text from the query field through
 * EmptyViewBuilder. update swaps in a new query and refreshes the label while the fragment stays
 * on screen.
 */
package com.velronor.merchant.redeem.phone;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velronor.merchant.redeem.by_name.EmptyViewBuilder;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

public class NoCodeFoundFragment extends InjectedFragment {

    String query;

    EmptyViewBuilder emptyViewBuilder;
    @BindView(R.id.name_not_found_label) TextView label;

    public static NoCodeFoundFragment create(String typedName) {
        return ArgumentFactory.getInstance().set(new NoCodeFoundFragment(),
                "QUERY", typedName);
    }

    @Override
    protected void onAfterInjection(Bundle savedInstanceState) {
        super.onAfterInjection(savedInstanceState);
        updateText();
    }

    private void updateText() {
        emptyViewBuilder.update(label, query);
    }

    /**
     * Uses label and emptyViewBuilder, so it must only be called after onAfterInjection has run.
     */
    public void update(String typedName) {
        query = typedName;
        updateText();
    }
}
