/*
 * Attaches debounced click listeners that forward taps on the help and show-explanation views to
 * the holder, and detaches them on unbind.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.velronor.redemption.R;

/**
 * Both click targets are optional: a row layout without help or show_explanation binds nothing for
 * them.
 */
public class DealReportViewHolder_ViewBinding implements Unbinder {
  private DealReportViewHolder target;

  /**
   * Kept only so unbind can remove the listeners; null when the layout has no such view.
   */
  private View helpView;
  private View showExplanationView;

  public DealReportViewHolder_ViewBinding(final DealReportViewHolder target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.help);
    if (view != null) {
      helpView = view;
      // A debouncing listener ignores taps that come right after one it handled, so a quick double
      // tap calls onHelpClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHelpClicked();
        }
      });
    }
    view = source.findViewById(R.id.show_explanation);
    if (view != null) {
      showExplanationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onExplanationClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Here target only marks whether the binding is live; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (helpView != null) {
      // Clearing the listener drops the anonymous listener's reference to the holder.
      helpView.setOnClickListener(null);
      helpView = null;
    }
    if (showExplanationView != null) {
      showExplanationView.setOnClickListener(null);
      showExplanationView = null;
    }
  }
}
