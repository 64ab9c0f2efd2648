/*
 * Connects the fragment to its dialog layout. The constructor finds the text1, input and inputSend
 * views, stores the first two in the fragment's fields, and routes editor actions and send clicks
 * to the fragment's handlers. unbind reverses all of this exactly once.
 */
package com.velronor.merchant.redeem.by_code;

import androidx.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class CodeDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, where setting it to null marks the bindings as cleared.
   */
  private CodeDetailsDialogFragment target;

  private View viewInput;

  private View viewInputSend;

  @UiThread
  public CodeDetailsDialogFragment_ViewBinding(final CodeDetailsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout without text1, input or
    // inputSend fails at bind time instead of later.
    view = Utils.findRequiredView(source, android.R.id.text1, "field 'message'");
    target.message = Utils.castView(view, android.R.id.text1, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, android.R.id.input, "field 'value' and method 'onEditorAction'");
    target.value = Utils.castView(view, android.R.id.input, "field 'value'", EditText.class);
    // Kept so unbind can detach the editor action listener without looking the view up again.
    viewInput = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputSend, "method 'onSubmitClicked'");
    viewInputSend = view;
    // The debouncing listener ignores a repeat click that arrives right after the first, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CodeDetailsDialogFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.value = null;

    ((TextView) viewInput).setOnEditorActionListener(null);
    viewInput = null;
    viewInputSend.setOnClickListener(null);
    viewInputSend = null;
  }
}
