/*
 * Relative layout that, each time its size changes, calls one of two empty hooks depending on its
 * shape, so subclasses can rearrange their children.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ElasticRelativeLayout extends RelativeLayout {

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Hooks are skipped in the layout editor preview and run only on a device.
    if (isInEditMode()) {
      return;
    }
    if (isLargeTile(width, height)) {
      onLargeTileLayout();
    } else {
      onSmallTileLayout();
    }
  }

  private boolean isLargeTile(int width, int height) {
    // Uses integer maths. Width 300 and height 150 give 150 > 100, so the tile is large. Height
    // 250 gives 50 > 100, so it is small.
    return width - height > width / 3;
  }

  protected void onLargeTileLayout() {}

  protected void onSmallTileLayout() {}

  protected ElasticRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
