/*
 * Binds the code fragment's views from a layout. codeField and resultView are looked up as
 * required views, and the code field gets an editor-action listener and a TextWatcher that forward
 * to onEditorAction and onTextEntered. unbind reverses this: it nulls the fragment's view fields
 * and detaches both listeners from the stored view, and a second call throws.
 */
package com.velronor.merchant.redeem.tablet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.merchant.redeem.by_code.ToggleKeyboardFieldTablet;
import com.velronor.redemption.R;

public class RedemptionByCodeTabletFragment_ViewBinding implements Unbinder {
  private RedemptionByCodeTabletFragment target;

  /**
   * Kept so unbind can remove the listeners from the same view they were added to.
   */
  private View view7f080247;

  /**
   * Held so this exact watcher instance can be removed later; a new instance would not match.
   */
  private TextWatcher view7f080247TextWatcher;

  @UiThread
  public RedemptionByCodeTabletFragment_ViewBinding(final RedemptionByCodeTabletFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.redemption_code, "field 'codeField', method 'onEditorAction', and method 'onTextEntered'");
    target.codeField = Utils.castView(view, R.id.redemption_code, "field 'codeField'", ToggleKeyboardFieldTablet.class);
    view7f080247 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    view7f080247TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged forwards, so onTextEntered runs once per edit and receives the
        // Editable as a CharSequence.
        target.onTextEntered(Utils.castParam(editable, "afterTextChanged", 0, "onTextEntered", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f080247TextWatcher);
    target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", RedemptionResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionByCodeTabletFragment target = this.target;
    // target is nulled on the first call, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeField = null;
    target.resultView = null;

    ((TextView) view7f080247).setOnEditorActionListener(null);
    ((TextView) view7f080247).removeTextChangedListener(view7f080247TextWatcher);
    view7f080247TextWatcher = null;
    view7f080247 = null;
  }
}
