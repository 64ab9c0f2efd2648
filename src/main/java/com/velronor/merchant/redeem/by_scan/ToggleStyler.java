/*
 * Styles a pair of segmented toggle buttons. The active side gets white bold text on an on
 * drawable and the inactive side black normal text on an off drawable; rightAligned chooses the
 * right or left edge shape.
 */
package com.velronor.merchant.redeem.by_scan;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.velronor.redemption.R;

public class ToggleStyler {

  private final Resources resources;

  public ToggleStyler(Resources resources) {
    this.resources = resources;
  }

  void disableButton(Button button, boolean rightAligned) {
    // Colors come from the button's own context.
    button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.groupon_black));
    button.setBackgroundResource(rightAligned ? R.drawable.segmented_button_off_right : R.drawable.segmented_button_off_left);
    button.setTypeface(null, Typeface.NORMAL);
  }

  void enableButton(Button button, boolean rightAligned) {
    button.setTypeface(null, Typeface.BOLD);
    button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
    button.setBackgroundResource(rightAligned ? R.drawable.segmented_button_on_right : R.drawable.segmented_button_on_left);
  }

}
