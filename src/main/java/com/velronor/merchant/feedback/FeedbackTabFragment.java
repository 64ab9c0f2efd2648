/*
 * Supplies the feedback tab pager. The adapter is built from the activity's fragment manager and
 * resources, and the starting tab is the one the hosting activity's intent asks for.
 */
package com.velronor.merchant.feedback;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.velronor.merchant.shared.view.TabFragment;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

@InjectLayout(R.layout.tab_fragment)
public class FeedbackTabFragment extends TabFragment {
    @Override
    protected FragmentPagerAdapter createAdapter() {
        return new FeedbackPagerAdapter(getActivity().getSupportFragmentManager(), getResources());
    }

    @Override
    protected int getSelectedPosition() {
        return StatsFullFeedbackActivity.getSelectedTab(getActivity()).getTabPosition();
    }

    @Override
    protected void prepareViewPager(PagerAdapter adapter) {
        super.prepareViewPager(adapter);
        // A limit of 2 keeps pages up to two positions away alive. With FeedbackType's positions 0
        // to 2, switching between ALL and NEGATIVE does not recreate the other pages.
        viewPager.setOffscreenPageLimit(2);
    }
}
