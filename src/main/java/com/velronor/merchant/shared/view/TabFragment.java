package com.velronor.merchant.shared.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.redemption.R;

/**
 * Tabs over a view pager. Once the views are bound the pager gets the adapter, then the tabs are
 * linked to it and the page from getSelectedPosition is selected.
 */
public abstract class TabFragment extends InjectedFragment {

    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    protected abstract FragmentPagerAdapter createAdapter();

    protected abstract int getSelectedPosition();

    @Override
    protected void onAfterInjection(Bundle savedInstanceState) {
        super.onAfterInjection(savedInstanceState);
        prepareViewPager(createAdapter());
        createTabs();
    }

    protected void prepareViewPager(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    protected void createTabs() {
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getSelectedPosition());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Calls the listener with the position of each newly selected page.
     */
    protected void addListener(ViewPager pager, final PageSelectedListener listener) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }
}
