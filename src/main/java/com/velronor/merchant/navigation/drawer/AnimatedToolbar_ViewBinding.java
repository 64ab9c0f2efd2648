/*
 * Butter Knife binding for AnimatedToolbar: the constructor looks up the logged_in_user view and
 * stores it in tabletToolbarUserView, and unbind clears that field again.
 */
package com.velronor.merchant.navigation.drawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.merchant.navigation.TabletToolbarUserView;
import com.velronor.redemption.R;

public class AnimatedToolbar_ViewBinding implements Unbinder {
    private AnimatedToolbar target;

    public AnimatedToolbar_ViewBinding(AnimatedToolbar target) {
        // Uses the toolbar itself as the view tree to search.
        this(target, target);
    }

    public AnimatedToolbar_ViewBinding(AnimatedToolbar target, View source) {
        this.target = target;

        // The lookup is required, so a missing view or one of another type makes the binding fail
        // here.
        target.tabletToolbarUserView = Utils.findRequiredViewAsType(source, R.id.logged_in_user, "field 'tabletToolbarUserView'", TabletToolbarUserView.class);
    }

    @Override
    public void unbind() {
        AnimatedToolbar target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabletToolbarUserView = null;
    }
}
