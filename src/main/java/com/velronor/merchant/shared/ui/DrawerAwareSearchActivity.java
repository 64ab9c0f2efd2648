/*
 * Search-view activity base with an optional drawer layout and toolbar bound by view id; either is
 * null when the layout lacks that id. On each resume, after the superclass work, it reapplies the
 * current title through TitleUtil. Subclasses can override initToolbar to add toolbar setup.
 */
package com.velronor.merchant.shared.ui;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.velronor.merchant.shared.inject.base.InjectedSearchViewActivity;
import com.velronor.redemption.R;

public abstract class DrawerAwareSearchActivity extends InjectedSearchViewActivity {
    @Nullable
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onResume() {
        super.onResume();
        // Running after super.onResume means any title set before resuming is what gets applied.
        initToolbar();
    }

    protected void initToolbar() {
        setTitle();
    }

    protected void setTitle() {
        TitleUtil.setTitle(this, getTitle());
    }
}
