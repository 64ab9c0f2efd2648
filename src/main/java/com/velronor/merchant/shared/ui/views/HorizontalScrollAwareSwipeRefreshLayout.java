package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * This view works exactly like the base SwipeRefreshLayout but it stops intercepting touches as soon as a horizontal
 * scroll is detected.
 */
public class HorizontalScrollAwareSwipeRefreshLayout extends SwipeRefreshLayout {
  private float prevX;
  private int touchSlop;

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Stores the down position as the reference point for measuring horizontal movement.
        prevX = MotionEvent.obtain(event).getX();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        break;
      case MotionEvent.ACTION_MOVE:
        // Once the horizontal distance from the down event exceeds touchSlop, returning false
        // leaves this move to the children instead of the refresh gesture.
        if (Math.abs(event.getX() - prevX) > touchSlop) {
          return false;
        }
    }
    return super.onInterceptTouchEvent(event);
  }

  protected HorizontalScrollAwareSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
