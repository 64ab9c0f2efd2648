/*
 * Binds the name fragment's six views from a layout, each as a required view, and wires the
 * customer-name field. An editor-action listener forwards to onEditorAction, and a TextWatcher
 * forwards each finished edit to onNameChanged. unbind nulls those view fields and removes both
 * listeners from the stored field view; a second call throws IllegalStateException.
 */
package com.velronor.merchant.redeem.tablet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class RedemptionByNameTabletFragment_ViewBinding implements Unbinder {
  private RedemptionByNameTabletFragment target;

  /**
   * The customer-name field, kept so unbind can detach listeners from the same view.
   */
  private View view7f0800d3;

  /**
   * removeTextChangedListener needs this exact instance.
   */
  private TextWatcher view7f0800d3TextWatcher;

  @UiThread
  public RedemptionByNameTabletFragment_ViewBinding(
      final RedemptionByNameTabletFragment target, View source) {
    this.target = target;

    View view;
    target.customerNames = Utils.findRequiredViewAsType(source, R.id.suggestions, "field 'customerNames'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    // The field is looked up once as a plain View and reused for both the cast field and the
    // listeners; the message names all three uses in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.customer_name, "field 'textView', method 'onEditorAction', and method 'onNameChanged'");
    target.textView = Utils.castView(view, R.id.customer_name, "field 'textView'", EditText.class);
    view7f0800d3 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    view7f0800d3TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Fires after every text change, including setText calls made by the fragment itself.
        target.onNameChanged(Utils.castParam(editable, "afterTextChanged", 0, "onNameChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800d3TextWatcher);
    target.progressView = Utils.findRequiredView(source, android.R.id.progress, "field 'progressView'");
    target.label = Utils.findRequiredViewAsType(source, R.id.name_not_found_label, "field 'label'", TextView.class);
    target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", RedemptionResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionByNameTabletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so the null check above catches any repeat call.
    this.target = null;

    target.customerNames = null;
    target.emptyView = null;
    target.textView = null;
    target.progressView = null;
    target.label = null;
    target.resultView = null;

    ((TextView) view7f0800d3).setOnEditorActionListener(null);
    ((TextView) view7f0800d3).removeTextChangedListener(view7f0800d3TextWatcher);
    view7f0800d3TextWatcher = null;
    view7f0800d3 = null;
  }
}
