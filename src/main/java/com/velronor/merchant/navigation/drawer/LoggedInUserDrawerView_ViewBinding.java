/*
 * Butter Knife binding for LoggedInUserDrawerView: the constructor finds the current_merchant,
 * user and country views and assigns them to merchantView, userView and countryView, and unbind
 * sets all three back to null.
 */
package com.velronor.merchant.navigation.drawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class LoggedInUserDrawerView_ViewBinding implements Unbinder {
    private LoggedInUserDrawerView target;

    public LoggedInUserDrawerView_ViewBinding(LoggedInUserDrawerView target) {
        // The view itself is the tree that is searched.
        this(target, target);
    }

    public LoggedInUserDrawerView_ViewBinding(LoggedInUserDrawerView target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view, or one that is not a TextView, makes the
        // binding fail here.
        target.merchantView = Utils.findRequiredViewAsType(source, R.id.current_merchant, "field 'merchantView'", TextView.class);
        target.userView = Utils.findRequiredViewAsType(source, R.id.user, "field 'userView'", TextView.class);
        target.countryView = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryView'", TextView.class);
    }

    @Override
    public void unbind() {
        LoggedInUserDrawerView target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.merchantView = null;
        target.userView = null;
        target.countryView = null;
    }
}
