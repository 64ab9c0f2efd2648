/*
 * Binds and releases the four shared views of a fragment that switches between content, a progress
 * layout and a message layout. The constructor looks each view up under the given root and stores
 * it on the fragment. unbind nulls them and clears the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.velronor.merchant.shared.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class GenericContentProgressErrorFragment_ViewBinding implements Unbinder {
  private GenericContentProgressErrorFragment target;

  public GenericContentProgressErrorFragment_ViewBinding(GenericContentProgressErrorFragment target, View source) {
    this.target = target;

    // findRequiredView throws if no view with this id exists under source, so the layout must
    // contain every view bound here; the quoted text names the field in that error.
    target.messageLayoutView = Utils.findRequiredView(source, R.id.full_message_layout, "field 'messageLayoutView'");
    // Looked up and cast to TextView, so a view with this id of another type makes the constructor
    // throw.
    target.messageTextView = Utils.findRequiredViewAsType(source, com.qualaroo.R.id.message, "field 'messageTextView'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressView'");
    target.contentView = Utils.findRequiredView(source, R.id.content_layout, "field 'contentView'");
  }

  @Override
  public void unbind() {
    GenericContentProgressErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLayoutView = null;
    target.messageTextView = null;
    target.progressView = null;
    target.contentView = null;
  }
}
