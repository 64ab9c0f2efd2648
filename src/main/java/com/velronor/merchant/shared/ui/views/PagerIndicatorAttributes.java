/*
 * Holds the size, border width and two colors for the pager indicator dots. Values first come from
 * app dimension and color resources, then any PagerIndicatorView attributes set in XML replace
 * them. With no attribute set, the resource values remain. Colors can be replaced later through
 * the setters, which the view's color-id methods call.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.velronor.redemption.R;

public class PagerIndicatorAttributes {
  private int iconSize;
  private int iconBorder;
  protected int activeColor;
  protected int deactivateColor;

  public PagerIndicatorAttributes(Context context, AttributeSet attrs) {
    initDefaultValues(context);

    // Without an attribute set, the resource defaults stay as loaded.
    if (attrs == null) {
      return;
    }

    TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicatorView);
    initAttributeValues(attributeArray);
    attributeArray.recycle();
  }

  private void initDefaultValues(Context context) {
    // getDimensionPixelSize rounds to whole pixels, while the border below uses
    // getDimensionPixelOffset, which truncates.
    iconSize = context.getResources().getDimensionPixelSize(R.dimen.pager_indicator_size);
    iconBorder = context.getResources().getDimensionPixelOffset(R.dimen.pager_indicator_border);
    activeColor = ContextCompat.getColor(context, R.color.groupon_green);
    // Both colors start from the same resource, so they differ only when set in XML or through the
    // setters.
    deactivateColor = ContextCompat.getColor(context, R.color.groupon_green);
  }

  private void initAttributeValues(TypedArray attributeArray) {
    // Each falls back to the value already loaded.
    iconSize = attributeArray.getDimensionPixelSize(R.styleable.PagerIndicatorView_iconDiameter, iconSize);
    iconBorder = attributeArray.getDimensionPixelOffset(R.styleable.PagerIndicatorView_iconBorder, iconBorder);
    activeColor = attributeArray.getColor(R.styleable.PagerIndicatorView_activeColor, activeColor);
    deactivateColor = attributeArray.getColor(R.styleable.PagerIndicatorView_deactivateColor, deactivateColor);
  }

  public int getIconSize() {
    return iconSize;
  }

  public int getIconBorder() {
    return iconBorder;
  }

  public int getActiveColor() {
    return activeColor;
  }

  public void setActiveColor(int activeColor) {
    this.activeColor = activeColor;
  }

  public int getDeactivateColor() {
    return deactivateColor;
  }

  public void setDeactivateColor(int deactivateColor) {
    this.deactivateColor = deactivateColor;
  }

  public int getCombinedWidth() {
    // One dot plus an equal gap. A 10px dot gives 20px from the start of one dot to the start of
    // the next.
    return getIconSize() * 2;
  }
}
