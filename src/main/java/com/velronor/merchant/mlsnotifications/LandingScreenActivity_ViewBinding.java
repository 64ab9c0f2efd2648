/*
 * ButterKnife binding for LandingScreenActivity, built on the DrawerAwareActivity binding. The
 * parent binds its own views first. This class then binds the recycler view and the action button
 * and routes button clicks to doAction. unbind releases this class's fields and listener, then
 * hands off to the parent.
 */
package com.velronor.merchant.mlsnotifications;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.merchant.shared.ui.DrawerAwareActivity_ViewBinding;
import com.velronor.redemption.R;

public final class LandingScreenActivity_ViewBinding extends DrawerAwareActivity_ViewBinding {
  private LandingScreenActivity target;

  private View view7f080038;

  @UiThread
  public LandingScreenActivity_ViewBinding(LandingScreenActivity target) {
    // The one-argument form binds against the activity's decor view, which is the root of its
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingScreenActivity_ViewBinding(final LandingScreenActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'doAction'");
    // The action button is looked up once. It is stored as a Button field and also receives the
    // click listener, so a wrong view type fails in castView.
    target.actionButton = Utils.castView(view, R.id.action_button, "field 'actionButton'", Button.class);
    view7f080038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener calls doAction on the activity it captured, not on this binding.
        target.doAction();
      }
    });
  }

  @Override
  public void unbind() {
    LandingScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.actionButton = null;

    view7f080038.setOnClickListener(null);
    view7f080038 = null;

    // The parent's unbind runs last, after this class's fields are cleared, in the reverse order
    // of binding.
    super.unbind();
  }
}
