/*
 * Finds the three children of a FloatingActionButtonWithBadge by id and assigns them to its
 * fields; unbind sets them back to null. Each lookup fails if the id is missing or the view has
 * another type.
 */
package com.velronor.merchant.navigation.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velronor.redemption.R;

public class FloatingActionButtonWithBadge_ViewBinding implements Unbinder {
  private FloatingActionButtonWithBadge target;

  public FloatingActionButtonWithBadge_ViewBinding(FloatingActionButtonWithBadge target) {
    // The target also serves as the view to search, which suits a custom view binding its own
    // children.
    this(target, target);
  }

  public FloatingActionButtonWithBadge_ViewBinding(FloatingActionButtonWithBadge target,
      View source) {
    this.target = target;

    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_fab, "field 'actionButton'", FloatingActionButton.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_fab, "field 'labelView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.button_badge_number, "field 'numberView'", TextView.class);
  }

  @Override
  public void unbind() {
    FloatingActionButtonWithBadge target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
    target.labelView = null;
    target.numberView = null;
  }
}
