/*
 * Draws a row of dots, one per page, filling the selected dot and outlining the rest, centered
 * horizontally and mirrored for right-to-left layouts. Sizes and colors come from a
 * PagerIndicatorAttributes instance. The dot count starts at three, and setMaxBreadcrumbs changes
 * it, recomputes the row width and remeasures. Callers move the highlight with select, which only
 * stores the index and redraws.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.velronor.merchant.shared.ui.RTLUtil;

public class PagerIndicatorView extends View {

  private int selectedPosition;
  /**
   * Shared by both draw methods, each of which sets color and style before drawing.
   */
  Paint paint = new Paint();
  PagerIndicatorAttributes attributes;
  /**
   * Drives the measured width, the row width and how many dots onDraw paints.
   */
  protected int breadcrumbCount = 3;
  /**
   * Row width from the first dot's start to the last dot's end. It is kept in step with
   * breadcrumbCount.
   */
  private int widthNeeded;
  private RTLUtil rtlUtil;

  public PagerIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // draw this view in software instead of with hardware acceleration
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    attributes = new PagerIndicatorAttributes(context, attrs);
    // Computed before rtlUtil is set, which works because it uses only the count and the icon
    // size.
    widthNeeded = calculateNewWidthNeeded();
    setRtlUtil(new RTLUtil(context.getResources()));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Asks for one dot plus one gap per dot, so 3 dots of 10px want 60px. resolveSize then applies
    // the parent's limits.
    final int desiredWidth = getIconSize() * 2 * breadcrumbCount;
    final int desiredHeight = getIconSize();
    final int measuredHeight = resolveSize(desiredHeight, heightMeasureSpec);
    final int measuredWidth = resolveSize(desiredWidth, widthMeasureSpec);

    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn for zero or negative counts, where widthNeeded would also be negative.
    if (breadcrumbCount <= 0) {
      return;
    }

    // Starts half of widthNeeded left of centre, or right of centre in RTL. widthNeeded is set at
    // creation for the default count and again by setMaxBreadcrumbs.
    int startLeftOffset = getWidth() / 2 - widthNeeded / 2 * getRtlFactor();

    drawItems(canvas, startLeftOffset);
  }

  public void setMaxBreadcrumbs(int maxBreadcrumbs) {
    // The measured width depends on the count, which is why requestLayout is called as well as
    // invalidate.
    breadcrumbCount = maxBreadcrumbs;
    widthNeeded = calculateNewWidthNeeded();
    requestLayout();
    invalidate();
  }

  public void select(int page) {
    // Any index outside 0 to count-1 leaves every dot outlined.
    selectedPosition = page;
    invalidate();
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public int getBreadcrumbCount() {
    return breadcrumbCount;
  }

  protected int getRtlFactor() {
    return rtlUtil.isRTL() ? -1 : 1;
  }

  private int calculateNewWidthNeeded() {
    // Dots have one-dot gaps between them but none after the last. Three dots of 10px give 30 + 20
    // = 50px.
    return (breadcrumbCount * getIconSize()) + ((breadcrumbCount - 1) * getIconSize());
  }

  private void drawItems(Canvas canvas, int startLeftOffset) {
    for (int i = 0; i <= breadcrumbCount - 1; i++) {
      int leftOffset = calcLeftOffset(startLeftOffset, i);

      if (i == selectedPosition) {
        drawSelectedItem(canvas, paint, leftOffset, i);
      } else {
        drawUnselectedItem(canvas, paint, leftOffset, i);
      }
    }
  }

  protected void drawSelectedItem(Canvas canvas, Paint selectedPaint, int leftOffset, int position) {
    selectedPaint.setAntiAlias(true);
    selectedPaint.setColor(getActiveColor());
    selectedPaint.setStyle(Paint.Style.FILL);

    final float top = getHeight() / 2.0f;
    // In RTL the left offset is the dot's right edge, so half a dot is subtracted to reach the
    // center.
    final float circleCenterX = leftOffset + ((getIconSize() / 2.0f) * getRtlFactor());
    final float radius = getIconSize() / 2.0f;

    canvas.drawCircle(circleCenterX, top, radius, selectedPaint);
  }

  protected void drawUnselectedItem(Canvas canvas, Paint unselectedPaint, int leftOffset, int position) {
    unselectedPaint.setColor(getDeactivateColor());
    unselectedPaint.setStyle(Paint.Style.STROKE);
    unselectedPaint.setStrokeWidth(getIconBorder());

    // Android strokes are centered on the path, so shrinking the radius by half the border keeps
    // the ring inside the dot's diameter.
    final float radius = (getIconSize() / 2.0f - getIconBorder() / 2.0f);
    final float circleCenterX = leftOffset + ((getIconSize() / 2.0f) * getRtlFactor());
    final float top =  getHeight() / 2.0f;

    canvas.drawCircle(circleCenterX, top, radius, unselectedPaint);
  }

  private int calcLeftOffset(int startLeftOffset, int i) {
    // Steps one dot plus gap per index, moving leftward in RTL. Width 200, 10px dots and 3 dots
    // give starts 75, 95, 115 and centers 80, 100, 120. In RTL the starts are 125, 105, 85 and the
    // centers 120, 100, 80.
    return startLeftOffset + (i *  attributes.getCombinedWidth() * getRtlFactor());
  }

  /**
   * Calls select for each page selection it receives. The other two callbacks do nothing.
   */
  private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      select(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
  };

  /**
   * Has to be set before the first draw, since getRtlFactor reads it.
   */
  void setRtlUtil(RTLUtil rtlUtil) {
    this.rtlUtil = rtlUtil;
  }

  public void setDeactivateColorId(int deactivateColorId) {
    // Resolves a color resource id and stores the color in attributes. The new color is used from
    // the next draw.
    attributes.setDeactivateColor(ContextCompat.getColor(getContext(), deactivateColorId));
  }

  public void setActiveColorId(int activeColorId) {
    attributes.setActiveColor(ContextCompat.getColor(getContext(), activeColorId));
  }

  protected int getIconBorder() {
    return attributes.getIconBorder();
  }

  protected int getIconSize() {
    return attributes.getIconSize();
  }

  protected int getActiveColor() {
    return attributes.getActiveColor();
  }

  protected int getDeactivateColor() {
    return attributes.getDeactivateColor();
  }
}
