/*
 * Hosts the tablet redemption screen: a ViewPager of redemption-method pages from
 * RedemptionViewPagerAdapter, kept in step with a fixed-mode TabLayout. A tab tap records tracking
 * and moves the pager. A page change updates the tabs and then hides or shows the soft keyboard
 * for the new page. The three view fields come from the Butterknife binding and the helpers from
 * the member injector, and onDestroy posts RedemptionFlowEndedEvent on the event bus.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.velronor.merchant.domain.events.RedemptionFlowEndedEvent;
import com.velronor.merchant.navigation.menu.FabMenu;
import com.velronor.merchant.redeem.DealCache;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.ErrorMapper;
import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity;
import com.velronor.merchant.shared.utils.IntentFactory;
import com.velronor.merchant.shared.utils.SoftKeyboard;
import com.velronor.redemption.R;

public class RedemptionTabletActivity extends InjectedEventBusActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.fab)
    FabMenu fabMenu;

    DealCache dealCache;

    ErrorMapper errorMapper;

    DisplayOptions displayOptions;

    SoftKeyboard keyboard;

    /**
     * Built in prepareViewPager and read by the tab listener, onResume and onPageSelected, so it
     * must exist before the tab layout is wired up.
     */
    private RedemptionViewPagerAdapter pagerAdapter;

    public static Intent create(Context context) {
        return IntentFactory.getInstance().create(context, RedemptionTabletActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareUi();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the keyboard rule again for the page already showing, since returning to the
        // activity does not fire a page change.
        onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * Both hooks are left empty, so whatever the base class does in them is not run here.
     */
    @Override
    protected void register() {
        // Do nothing
    }

    @Override
    protected void unregister() {
        // Do nothing
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tracking runs before the pager moves, using the tab position as the page index.
        pagerAdapter.trackSelected(tab.getPosition());
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Do nothing
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Do nothing
    }

    private void prepareUi() {
        // The pager must be prepared first, because prepareTabLayout hands pagerAdapter to the tab
        // layout and would otherwise pass null.
        prepareViewPager();
        prepareTabLayout();
    }

    private void prepareTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is attached before the tabs are created from the adapter; if adding the
        // tabs selects one, onTabSelected already finds pagerAdapter set.
        tabLayout.setOnTabSelectedListener(this);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    void prepareViewPager() {
        pagerAdapter = new RedemptionViewPagerAdapter(displayOptions, getSupportFragmentManager(), getResources());
        viewPager.setAdapter(pagerAdapter);
        // The listener both moves the tab indicator and applies the keyboard rule on each page
        // change.
        viewPager.setOnPageChangeListener(createTabListener());
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps up to two pages alive on each side; with at most three pages, none is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(2);
    }

    private TabLayout.TabLayoutOnPageChangeListener createTabListener() {
        return new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                RedemptionTabletActivity.this.onPageSelected(position);
            }
        };
    }

    private void onPageSelected(final int position) {
        // Only the last page hides the keyboard. For example, with name redemption off there are
        // two pages: position 1 hides the keyboard, and position 0 closes the FAB menu and shows
        // the keyboard after a delay.
        if (pagerAdapter.shouldHideKeyboard(position)) {
            keyboard.hideKeyboard(this);
        } else {
            fabMenu.close();
            keyboard.showKeyboardDelayed(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, including one caused by a configuration change, because
        // isFinishing is not checked.
        eventbus.post(new RedemptionFlowEndedEvent());
        super.onDestroy();
    }
}
