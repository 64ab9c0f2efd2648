/*
 * Binds the reply fragment's three views from the inflated layout and wires the send button and
 * the public-reply toggle to the fragment's click handlers. The constructor fills the fields and
 * keeps the two clickable views in their own fields so unbind can detach their listeners. unbind
 * then clears everything and may run only once.
 */
package com.velronor.merchant.feedback;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class FeedbackReplyFragment_ViewBinding implements Unbinder {
  private FeedbackReplyFragment target;

  private View view7f080073;

  private View view7f08019d;

  public FeedbackReplyFragment_ViewBinding(final FeedbackReplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method when the id is missing,
    // so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.button_send, "field 'sendButton' and method 'onSendClicked'");
    target.sendButton = Utils.castView(view, R.id.button_send, "field 'sendButton'", AppCompatImageView.class);
    view7f080073 = view;
    // DebouncingOnClickListener ignores repeat clicks until its re-enable runs on the main thread,
    // which damps double taps on send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClicked();
      }
    });
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.make_response_public, "field 'publicReply' and method 'onPublicReplyClicked'");
    target.publicReply = Utils.castView(view, R.id.make_response_public, "field 'publicReply'", CheckedTextView.class);
    view7f08019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPublicReplyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackReplyFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendButton = null;
    target.messageView = null;
    target.publicReply = null;

    // Listeners are detached from the stored views, since the fragment's own fields were just
    // cleared.
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
    view7f08019d.setOnClickListener(null);
    view7f08019d = null;
  }
}
