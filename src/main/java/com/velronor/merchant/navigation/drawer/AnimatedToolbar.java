/*
 * A Toolbar for tablets that holds a bound TabletToolbarUserView and an injected DrawerConnector.
 * Once inflation finishes, it sets the navigation content description and runs injection, keeping
 * the returned unbinder. Detaching from the window releases that unbinder before the superclass
 * handles the detach.
 */
package com.velronor.merchant.navigation.drawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velronor.merchant.navigation.TabletToolbarUserView;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.redemption.R;

/**
 * The system {@link Toolbar} with added logged-in user view for tablets.
 */
public class AnimatedToolbar extends Toolbar implements Drawer {
    @BindView(R.id.logged_in_user)
    TabletToolbarUserView tabletToolbarUserView;

    DrawerConnector connector;

    private Unbinder unbinder;

    public AnimatedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setNavigationContentDescription(R.string.automation_menu_hamburger);
        unbinder = Dependencies.injectWithUnbinder(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The unbinder is only assigned in onFinishInflate, so this relies on inflation having
        // finished before the view is detached.
        unbinder.unBind();
        super.onDetachedFromWindow();
    }
}
