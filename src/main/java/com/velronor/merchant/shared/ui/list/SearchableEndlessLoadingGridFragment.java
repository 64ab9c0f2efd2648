/*
 * Paged, refreshable list fragment that also keeps a search query across state saves. The query is
 * written under the QUERY key and read back in onActivityCreated, after which the hint view is
 * removed.
 */
package com.velronor.merchant.shared.ui.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.velronor.merchant.domain.models.Listable;
import com.velronor.merchant.shared.inject.base.InjectedSearchViewActivity;
import com.velronor.merchant.shared.utils.ViewUtils;

public abstract class SearchableEndlessLoadingGridFragment<T extends Parcelable, V extends Listable>
        extends RefreshableBaseLoadMoreGridFragment<T, V>
        implements InjectedSearchViewActivity.SearchViewImpl {


    /**
     * Starts empty; a restore replaces it with the saved value, which is null if the bundle has no
     * QUERY entry.
     */
    private String query = "";

    protected abstract View getHintView();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is null on a first creation, so restoreData then leaves the query unchanged.
        restoreData(savedInstanceState);
        ViewUtils.removeView(getHintView());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("QUERY", query);
    }

    protected void readFromInstance(Bundle inState) {
        this.query = inState.getString("QUERY");
    }

    private void restoreData(Bundle inState) {
        if (null != inState) {
            readFromInstance(inState);
        }
    }
}
