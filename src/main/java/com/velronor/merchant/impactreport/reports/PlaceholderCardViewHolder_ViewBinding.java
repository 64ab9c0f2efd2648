/*
 * Fills the placeholder card holder's image, title, text and container fields from its item view,
 * and nulls all four in unbind. Each lookup throws when the id is missing from the layout or the
 * view has another type, and the quoted text names the field in that message.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class PlaceholderCardViewHolder_ViewBinding implements Unbinder {
  private PlaceholderCardViewHolder target;

  public PlaceholderCardViewHolder_ViewBinding(PlaceholderCardViewHolder target, View source) {
    this.target = target;

    target.emptViewImage = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'emptViewImage'", AppCompatImageView.class);
    target.emptViewText = Utils.findRequiredViewAsType(source, R.id.empty_view_text, "field 'emptViewText'", TextView.class);
    target.emptViewTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_title, "field 'emptViewTitle'", TextView.class);
    // Looked up as a plain View, so any view type fits this id.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    PlaceholderCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptViewImage = null;
    target.emptViewText = null;
    target.emptViewTitle = null;
    target.emptyView = null;
  }
}
