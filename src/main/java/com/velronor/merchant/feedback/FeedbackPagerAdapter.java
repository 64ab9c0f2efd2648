/*
 * Supplies the three feedback tabs (all, positive, negative), each a
 * StatsFullFeedbackListFragment. Page count and titles come from FEEDBACK_FILTERS, and getItem
 * uses the same positions. Adding a tab means adding both a title entry and a case.
 */
package com.velronor.merchant.feedback;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velronor.redemption.R;

public class FeedbackPagerAdapter extends FragmentPagerAdapter {

    // tab titles, indexed by page position
    private static final int[] FEEDBACK_FILTERS = new int[]{
            R.string.dashboard_feedback_show_all,
            R.string.dashboard_feedback_show_positive,
            R.string.dashboard_feedback_show_negative
    };

    private final Resources resources;

    public FeedbackPagerAdapter(final FragmentManager fm, final Resources resources) {
        super(fm);
        this.resources = resources;
    }

    @Override
    public int getCount() {
        return FEEDBACK_FILTERS.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 match the title order in FEEDBACK_FILTERS. Any other position gets
        // the unfiltered list.
        switch (position) {
            case 0:
                return StatsFullFeedbackListFragment.create();
            case 1:
                return StatsFullFeedbackListFragment.createForPositive();
            case 2:
                return StatsFullFeedbackListFragment.createForNegative();
            default:
                return StatsFullFeedbackListFragment.create();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return resources.getString(FEEDBACK_FILTERS[position]);
    }
}
