/*
 * ButterKnife binding for MessageFragment. The constructor looks up the title and text views in
 * source and wires the positive and negative buttons to the fragment's click handlers. It keeps
 * both button views so that unbind can detach their listeners. unbind clears the fragment's view
 * fields and both listeners, and it can succeed only once per binding.
 */
package com.velronor.merchant.messages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view7f0801cc;

  private View view7f080204;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when the id is missing from source, and the error message names the
    // field or method that needed it.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'onPositiveButtonClicked'");
    view7f080204 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'onNegativeButtonClicked'");
    view7f0801cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.messageText = null;

    // Removing the listeners lets the button views stop holding the fragment through the anonymous
    // listener classes.
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
  }
}
