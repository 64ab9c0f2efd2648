/*
 * Tab layout whose reported selected position is mirrored in right-to-left layouts, so callers see
 * the same index in both directions.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.velronor.merchant.shared.ui.RTLUtil;

public class RTLAwareTabLayout extends TabLayout {

  private final RTLUtil rtlUtil;

  public RTLAwareTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    rtlUtil = init(context);
  }

  @Override
  public int getSelectedTabPosition() {
    return verifyPosition(super.getSelectedTabPosition());
  }

  private int verifyPosition(int position) {
    // With four tabs in RTL, position 0 becomes 3 and position 3 becomes 0.
    return rtlUtil.isRTL() ? getTabCount() - 1 - position : position;
  }

  private RTLUtil init(Context context) {
    return new RTLUtil(context.getResources());
  }
}
