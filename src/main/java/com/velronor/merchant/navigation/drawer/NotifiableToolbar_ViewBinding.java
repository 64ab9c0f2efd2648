/*
 * Butter Knife binding for NotifiableToolbar: the constructor assigns the notification message,
 * notification layout, toolbar and buttons layout views, and unbind clears all four fields.
 */
package com.velronor.merchant.navigation.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class NotifiableToolbar_ViewBinding implements Unbinder {
    private NotifiableToolbar target;

    public NotifiableToolbar_ViewBinding(NotifiableToolbar target) {
        this(target, target);
    }

    public NotifiableToolbar_ViewBinding(NotifiableToolbar target, View source) {
        this.target = target;

        // Required lookups fail when the view is missing or of the wrong type.
        target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.toolbar_notification_message, "field 'notificationMessage'", TextView.class);
        target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_notification_layout, "field 'notificationLayout'", ViewGroup.class);
        // The toolbar is checked only as a Toolbar, not as the generic type T, which is erased at
        // runtime.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // buttons_layout is looked up as optional, so buttonsLayout is null when the layout lacks
        // it, while the other three views must be present.
        target.buttonsLayout = Utils.findOptionalViewAsType(source, R.id.buttons_layout, "field 'buttonsLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        NotifiableToolbar target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationMessage = null;
        target.notificationLayout = null;
        target.toolbar = null;
        target.buttonsLayout = null;
    }
}
