/*
 * Activity base that connects an optional SearchView to a presenter supplied by the subclass. Each
 * start attaches searchable info, styles icons, reapplies a saved query and installs listeners
 * that switch search mode on for focus and off for close; stop removes them. The query survives
 * recreation through the saved state bundle, back collapses an open search and clears results, and
 * ACTION_SEARCH intents reaching onNewIntent go to the presenter.
 */
package com.velronor.merchant.shared.inject.base;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.SearchView;

import butterknife.BindView;

import com.velronor.merchant.shared.ui.fields.SearchViewStyler;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

import javax.inject.Inject;

public abstract class InjectedSearchViewActivity extends InjectedActivity {
    @Inject protected SearchViewStyler searchViewStyler;
    @Inject SearchManager searchManager;

    /**
     * Null when the layout has no view with id search, so callers check for null before using it.
     */
    @BindView(R.id.search) @Nullable protected SearchView searchView;

    /**
     * Query taken from saved state; it is kept after being applied, so later starts reapply it.
     */
    private String pendingQuery;

    protected abstract int getSearchViewHint();

    protected abstract SearchViewImpl getSearchViewPresenter();

    public interface SearchViewImpl {
        void toggleSearchMode(boolean enableMode);
        void searchFor(String query);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != searchView) {
            initSearchView(searchView);
        }
    }

    @Override
    protected void onStop() {
        if (null != searchView) {
            searchView.setOnCloseListener(null);
            searchView.setOnQueryTextFocusChangeListener(null);
        }
        super.onStop();
    }

    protected void initSearchView(SearchView newSearchView) {
        glueSearchableInfo(newSearchView);
        setSearchbarIcons(newSearchView);
        // Called on each start, but onRestoreInstanceState runs after onStart, so a freshly
        // restored query is applied there instead.
        restoreSearchbarState();
        setListeners(newSearchView);
    }

    private void glueSearchableInfo(SearchView newSearchView) {
        newSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

    }

    private void setListeners(SearchView newSearchView) {
        newSearchView.setOnCloseListener(new MyOnCloseListener());
        newSearchView.setOnQueryTextFocusChangeListener(new MyOnFocusChangeListener());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            pendingQuery = StringUtils.asNonNull(savedInstanceState.getString("QUERY"));
            restoreSearchbarState();
        }
    }

    private void restoreSearchbarState() {
        if (StringUtils.notNullOrEmpty(pendingQuery) && null != searchView) {
            searchView.setQuery(pendingQuery, false);
            // setQuery with submit false fills the text without firing a search, and
            // setIconified(false) expands the view so the query is visible.
            searchView.setIconified(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != searchView) {
            outState.putString("QUERY", searchView.getQuery().toString());
        }
    }

    @Override
    public void onBackPressed() {
        // An expanded search view takes the first back press; only when it is iconified or absent
        // does the activity handle back.
        if (null != searchView && !searchView.isIconified()) {
            collapseAndResetList();
        } else {
            super.onBackPressed();
        }
    }

    protected void collapseAndResetList() {
        // Expects searchView to be non-null; onBackPressed checks this before calling.
        searchView.onActionViewCollapsed();
        getSearchViewPresenter().searchFor("");
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        handleIntent(newIntent);
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            handleSearch(intent);
        }
    }

    private void handleSearch(Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is passed on as the
        // query.
        String query = intent.getStringExtra(SearchManager.QUERY);
        getSearchViewPresenter().searchFor(query);
    }

    private void setSearchbarIcons(SearchView newSearchView) {
        searchViewStyler.setCollapsedIcon(newSearchView, R.drawable.ic_search);
        searchViewStyler.setExpandedIcon(newSearchView, R.drawable.ic_search, getSearchViewHint());
    }

    private class MyOnCloseListener implements SearchView.OnCloseListener {

        @Override
        public boolean onClose() {
            getSearchViewPresenter().toggleSearchMode(false);
            // Returning false lets the SearchView carry on with its default close handling.
            return false;
        }


    }

    private class MyOnFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                getSearchViewPresenter().toggleSearchMode(true);
            }
        }
    }


}
