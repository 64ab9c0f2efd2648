/*
 * Captures a view's current size and on-screen position; hasSize reports whether both dimensions
 * are positive.
 */
package com.velronor.merchant.redeem.by_scan;

import android.view.View;

public class LayoutedViewSize {

  int height = 0;
  int left;
  int top;
  int width = 0;

  private int[] getPositionOnScreen(View target) {
    int[] onScreenPosition = new int[2];
    target.getLocationOnScreen(onScreenPosition);
    return onScreenPosition;
  }

  public boolean hasSize() {
    return height > 0 && width > 0;
  }

  public void fromView(View target) {
    height = target.getHeight();
    width = target.getWidth();
    // Position is read only for a laid-out view, so left and top keep their earlier values
    // otherwise.
    if(height > 0 && width > 0) {
      int[] onScreenPosition = getPositionOnScreen(target);
      left = onScreenPosition[0];
      top = onScreenPosition[1];
    }
  }
}
