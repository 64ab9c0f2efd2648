/*
 * Supplies the pages for the tablet redemption pager. Each page pairs a title string id with a
 * fragment built once in the constructor: a by-name page when DisplayOptions allows it, then
 * by-code and by-scan pages. Positions follow that list order, so titles, tracking and the
 * keyboard rule all index the same list.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public class RedemptionViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Capacity 3 matches the most pages buildPages adds; there are only two when by-name is off.
     */
    private final List<Page> pages = new ArrayList<>(3);
    private final Resources resources;

    public RedemptionViewPagerAdapter(DisplayOptions displayOptions, final FragmentManager fragmentManager, final Resources resources) {
        super(fragmentManager);
        this.resources = resources;
        buildPages(displayOptions);
    }

    private void buildPages(DisplayOptions displayOptions) {
        // The by-name page is optional and goes first, so it shifts the other two: by-code is at
        // position 1 with it and 0 without.
        if (displayOptions.canRedeemByName()) {
            pages.add(new Page(R.string.redemption_redemption_by_name, RedemptionByNameTabletFragment.create()));
        }
        pages.add(new Page(R.string.redemption_redemption_by_code, RedemptionByCodeTabletFragment.create()));
        pages.add(new Page(R.string.redemption_redemption_by_scan, RedemptionByScanTabletFragment.create()));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment created in buildPages, so repeated calls give the same instance.
        return pages.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return resources.getString(pages.get(position).name);
    }

    public void trackSelected(int position) {
        final Fragment fragment = getItem(position);

        // Pages whose fragment is not a TrackableFragment are skipped without any tracking.
        if (fragment instanceof TrackableFragment) {
            ((TrackableFragment) fragment).trackSelected();
        }
    }

    /**
     * @return True if you should hide the keyboard
     */
    public boolean shouldHideKeyboard(int i) {
        // The scan page is always added last, so this is true only for it; with three pages that
        // is position 2.
        return isLastPage(i);
    }

    private boolean isLastPage(int position) {
        return position == pages.size() - 1;
    }

    /**
     * Holds a string resource id for the tab title and the fragment shown on that page.
     */
    private static class Page {
        private final int name;
        private final Fragment fragment;

        Page(final int name, final Fragment fragment) {
            this.name = name;
            this.fragment = fragment;
        }
    }

}
