/*
 * Looks up the explanation screen's image, title, message and footer views and stores them in the
 * fragment's fields. Clicks on the got-it button go to onGotItClicked. unbind may run once: it
 * nulls the four fields, detaches the click listener and drops the button reference, and a second
 * call throws.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class ExplanationFragment_ViewBinding implements Unbinder {
  private ExplanationFragment target;

  /**
   * Kept only so unbind can remove the listener, since the fragment has no field for this button.
   */
  private View gotItButtonView;

  public ExplanationFragment_ViewBinding(final ExplanationFragment target, View source) {
    this.target = target;

    target.ivExpalnation = Utils.findRequiredViewAsType(source, R.id.explanation_image, "field 'ivExpalnation'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.explanation_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.explanation_message, "field 'tvMessage'", TextView.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.explanation_footer, "field 'tvFooter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.got_it_button, "method 'onGotItClicked'");
    gotItButtonView = view;
    // The debouncing listener ignores a click that arrives before the main thread has moved on
    // from the previous one, so a double tap calls onGotItClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExplanationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExpalnation = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvFooter = null;

    // Detaching the listener lets the button drop the anonymous class, which holds the fragment.
    gotItButtonView.setOnClickListener(null);
    gotItButtonView = null;
  }
}
