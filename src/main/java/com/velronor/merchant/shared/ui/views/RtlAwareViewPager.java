/*
 * View pager that mirrors page positions in right-to-left layouts, both when callers set the
 * current page and when the pager reports pages to a page-change listener. Mirroring is its own
 * inverse, so the same verifyPosition converts in both directions. It is skipped while no adapter
 * is set.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.support.v4.view.UpdateableViewPager;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velronor.merchant.shared.ui.RTLUtil;

public class RtlAwareViewPager extends UpdateableViewPager {

  private final RTLUtil rtlUtil;

  public RtlAwareViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    rtlUtil = init(context);
  }

  @Override
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    if (listener == null) {
      // A null listener is passed on unwrapped, since the wrapper would call into it.
      super.setOnPageChangeListener(null);
      return;
    }

    super.setOnPageChangeListener(new MyOnPageChangeListener(listener));
  }

  @Override
  public void setAdapter(PagerAdapter adapter) {
    super.setAdapter(adapter);
    // Goes through the mirroring override, so in RTL the pager opens on the last index, which is
    // logical page 0.
    setCurrentItem(0);
  }

  @Override
  public void setCurrentItem(int pos) {
    super.setCurrentItem(verifyPosition(pos));
  }

  @Override
  public void setCurrentItem(int pos, boolean smoothScroll) {
    super.setCurrentItem(verifyPosition(pos), smoothScroll);
  }

  private int verifyPosition(int position) {
    if (getAdapter() == null) {
      return position;
    }

    // With five pages in RTL, 0 becomes 4 and 4 becomes 0. The page count is read on each call, so
    // it follows adapter changes.
    return rtlUtil.isRTL() ? getAdapter().getCount() - 1 - position : position;
  }

  private RTLUtil init(Context context) {
    return new RTLUtil(context.getResources());
  }

  /**
   * this wrapping OnPageChangeListener corrects the position information passed to the listener
   */
  private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ViewPager.OnPageChangeListener listener;

    public MyOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
      this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // Only the position is mirrored. The offset values are passed on unchanged.
      listener.onPageScrolled(verifyPosition(position), positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
      listener.onPageSelected(verifyPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      listener.onPageScrollStateChanged(state);
    }
  }
}
