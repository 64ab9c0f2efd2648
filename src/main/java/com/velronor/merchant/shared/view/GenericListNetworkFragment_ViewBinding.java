/*
 * Extends the base binding with the list fragment's RecyclerView and its load-more container. The
 * subclass keeps its own typed target. Construction binds the shared views first through super,
 * and unbind clears the two list views before delegating to the base.
 */
package com.velronor.merchant.shared.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class GenericListNetworkFragment_ViewBinding extends GenericContentProgressErrorFragment_ViewBinding {
  private GenericListNetworkFragment target;

  public GenericListNetworkFragment_ViewBinding(GenericListNetworkFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.loadingMoreView = Utils.findRequiredViewAsType(source, R.id.load_more_spinner, "field 'loadingMoreView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    GenericListNetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingMoreView = null;

    // Runs last so the base class clears the shared views; it checks its own separate target
    // reference, which the base constructor set.
    super.unbind();
  }
}
