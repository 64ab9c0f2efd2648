/*
 * Drives a paged welcome tutorial whose fragments subclasses add to pages. onCreate writes the
 * keyboard default, then builds a ViewPager adapter that reads pages by position. The next button
 * and the back key move one page at a time and update the button label. On the last page, next
 * calls save on that page and ends the flow. Every page must implement Page, because pages are
 * cast to it when saved.
 */
package com.velronor.merchant.welcome;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.shared.inject.base.InjectedActivity;
import com.velronor.merchant.shared.ui.RTLUtil;
import com.velronor.merchant.shared.ui.RtlAwareFragmentStatePagerAdapter;
import com.velronor.merchant.shared.ui.views.PagerIndicatorView;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class WelcomeActivity extends InjectedActivity {

    /**
     * Must be filled before onCreate builds the adapter; the adapter and the button logic read its
     * size each time they run.
     */
    protected final List<Fragment> pages = new ArrayList<>();
    @Inject RTLUtil rtlUtil;
    @Inject ValidationKeyboardDefault setupAppDefaults;
    @Inject FragmentTransactionsUtil transactionsUtil;
    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.pageIndicator) PagerIndicatorView pagerIndicator;
    @BindView(R.id.nextButton) Button nextButton;

    @OnClick(R.id.nextButton)
    public void onNextClicked() {
        // With two pages: from page 0, next is 1 and that page is selected. From page 1, next is
        // 2, which is not below size 2, so the last page saves and the flow finishes.
        int nextPage = pager.getCurrentItem() + 1;
        if (nextPage < pages.size()) {
            selectPage(nextPage);
        } else {
            saveLastPage();
            finishSetupFlow();
        }
    }

    @Override
    public void onBackPressed() {
        // On the first page the index is -1, so back falls through to the normal handling.
        int previousPageIndex = pager.getCurrentItem() - 1;
        if (previousPageIndex < 0) {
            super.onBackPressed();
        } else {
            selectPage(previousPageIndex);
        }
    }

    protected void finishSetupFlow() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAppDefaults.applyDefaults();

        setupPagerAdapter();
    }

    private void saveLastPage() {
        // Assumes at least one page; with an empty list, get(-1) throws.
        int lastPageIndex = pages.size() - 1;
        ((Page) pages.get(lastPageIndex)).save();
    }

    private void selectPage(int index) {
        pager.setCurrentItem(index);
        updateButtonText(index);
    }

    private void setupPagerAdapter() {
        PagesAdapter adapter = new PagesAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        pager.setOnPageChangeListener(new PageSelectionListener());
        // The indicator is capped at two breadcrumbs whatever the page count, and starts on the
        // first one.
        pagerIndicator.setMaxBreadcrumbs(2);
        pagerIndicator.select(0);
    }

    private void updateButtonText(int pagerIndex) {
        // Based on the position, we need to update the text.
        if (pagerIndex < pages.size() - 1) {
            nextButton.setText(R.string.setup_setup_next);
        } else {
            nextButton.setText(R.string.setup_setup_get_started);
        }
    }

    private class PageSelectionListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            updateButtonText(position);
            pagerIndicator.select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // NO OP
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // This runs on every scroll callback, so save may be called many times during one
            // swipe. The bounds check skips positions outside the list.
            if (isValidPage(position)) {
                ((Page) pages.get(position)).save();
            }
        }

        private boolean isValidPage(int position) {
            return position >= 0 && position < pages.size();
        }
    }

    private class PagesAdapter extends RtlAwareFragmentStatePagerAdapter {

        public PagesAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager, rtlUtil);
        }

        /**
         * Hands back the instances held in pages rather than creating new fragments.
         */
        @Override
        protected Fragment getItemAtPosition(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

}
