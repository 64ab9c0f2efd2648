/*
 * Connects a ValidationFragment to its inflated views. The constructor looks up each required view
 * by id, stores it in the fragment's field and wires listeners that forward to the fragment's
 * handler methods; unbind undoes all of it. The code field gets an editor-action listener and a
 * text watcher, and both buttons get click listeners. The views are also kept in this class, so
 * unbind can detach the listeners after clearing the fragment's fields.
 */
package com.velronor.merchant.redeem.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class ValidationFragment_ViewBinding implements Unbinder {
  private ValidationFragment target;

  private View securityCodeView;

  private TextWatcher securityCodeTextWatcher;

  private View redeemButtonView;

  private View validateButtonView;

  public ValidationFragment_ViewBinding(final ValidationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing; the description names the
    // field and both methods that depend on the view.
    view = Utils.findRequiredView(source, R.id.securityCode, "field 'securityCodeView', method 'onEditorAction', and method 'onTextEntered'");
    target.securityCodeView = Utils.castView(view, R.id.securityCode, "field 'securityCodeView'", AutoCompleteTextView.class);
    securityCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only afterTextChanged forwards to the fragment, so onTextEntered sees the complete text
    // after each edit, including edits made by setText in code.
    securityCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextEntered(Utils.castParam(p0, "afterTextChanged", 0, "onTextEntered", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(securityCodeTextWatcher);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.validateHint, "field 'textHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'redeemButton' and method 'onRedeemClick'");
    target.redeemButton = Utils.castView(view, R.id.redeem_button, "field 'redeemButton'", Button.class);
    redeemButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_button, "field 'validateButton' and method 'onValidationClick'");
    target.validateButton = Utils.castView(view, R.id.validate_button, "field 'validateButton'", Button.class);
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidationClick();
      }
    });
  }

  @Override
  public void unbind() {
    ValidationFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.securityCodeView = null;
    target.textHint = null;
    target.redeemButton = null;
    target.validateButton = null;

    ((TextView) securityCodeView).setOnEditorActionListener(null);
    ((TextView) securityCodeView).removeTextChangedListener(securityCodeTextWatcher);
    securityCodeTextWatcher = null;
    securityCodeView = null;
    redeemButtonView.setOnClickListener(null);
    redeemButtonView = null;
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
  }
}
