/*
 * A LinearLayout that inflates a toolbar layout into itself and binds a toolbar of type T, a
 * notification area and an optional buttons area. It offers methods to show text or custom
 * notifications, add buttons and set the title. Construction inflates the layout chosen from the
 * view attributes, then, outside the layout editor, binds the views and hides the notification
 * area. Title calls go to the bound toolbar.
 */
package com.velronor.merchant.navigation.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.utils.AndroidVersions;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

public class NotifiableToolbar<T extends Toolbar> extends LinearLayout {
    @BindView(R.id.toolbar_notification_message)
    TextView notificationMessage;
    @BindView(R.id.toolbar_notification_layout)
    ViewGroup notificationLayout;
    @BindView(R.id.buttons_layout)
    ViewGroup buttonsLayout;
    @BindView(R.id.toolbar)
    T toolbar;

    public NotifiableToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        inflate(getContext(), getLayoutToInflate(attrs), this);

        // In the layout editor, injection is skipped, so the bound fields stay null there.
        if (!isInEditMode()) {
            Dependencies.injectViewsWithForUnbinder(this);
            ViewUtils.removeViews(notificationLayout);
        }
    }

    private int getLayoutToInflate(AttributeSet attrs) {
        int layout = R.layout.notificable_toolbar;
        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Toolbar, 0, 0);
            try {
                // The resource id stored at that attribute index selects another layout; if it is
                // not set, the default layout is kept.
                layout = attributes.getResourceId(11, R.layout.notificable_toolbar);
            } finally {
                // Recycling in finally releases the TypedArray even when the read throws.
                attributes.recycle();
            }
        }
        return layout;
    }

    public void showNotification(String message) {
        // A null message hides the notification area instead of showing empty text.
        if (message == null)
            ViewUtils.removeViews(notificationLayout);
        else {
            notificationMessage.setText(message);
            ViewUtils.showViews(notificationLayout);
        }
    }

    public void addButton(View button) {

        // buttonsLayout is bound as optional, so added buttons are ignored when the layout has no
        // buttons_layout.
        if (buttonsLayout != null)
            buttonsLayout.addView(button);
    }

    public void setTitle(CharSequence title){
        toolbar.setTitle(title);
    }

    public void setTitle(int stringRes) {
        toolbar.setTitle(toolbar.getResources().getString(stringRes));
    }

    public ViewGroup getButtonParentView() {
        return buttonsLayout;
    }

    public void setCustomNotificationView(View notificationView) {
        // Previous children are removed first, so only the new view is shown.
        notificationLayout.removeAllViewsInLayout();
        // setElevation exists only from Lollipop on, hence the version check.
        if (AndroidVersions.isMinLollipop()) {
            notificationLayout.setElevation(getResources().getDimensionPixelSize(R.dimen.toolbar_elevation));
        }
        notificationLayout.addView(notificationView);
        ViewUtils.showViews(notificationLayout);
    }

    public void showAutoCollapseNotification(String message) {
        showNotification(message);
    }
}
