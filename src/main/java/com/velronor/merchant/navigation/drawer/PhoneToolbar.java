/*
 * A Toolbar for phones whose navigation button goes up the activity hierarchy. After inflation, it
 * runs injection, sets a back-arrow icon and content description, and attaches a NavigateUpTask
 * for the hosting activity. Outside the layout editor, it also takes the activity's title.
 * Detaching releases the unbinder kept from injection.
 */
package com.velronor.merchant.navigation.drawer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.redemption.R;

/**
 * The system {@link Toolbar} with added up-navigation arrow for phones.
 */
public class PhoneToolbar extends Toolbar implements Drawer {
    DrawerConnector connector;

    private Unbinder unbinder;

    public PhoneToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        unbinder = Dependencies.injectWithUnbinder(this);
        setNavigationIcon(R.drawable.icon_back_arrow);
        setNavigationContentDescription(R.string.automation_menu_hamburger);
        // The view's context must be an Activity, otherwise this cast throws ClassCastException.
        setNavigationOnClickListener(new NavigateUpTask((Activity) getContext()));
        if (!isInEditMode()) {
            // The title is skipped in the layout editor.
            setTitle(((Activity) getContext()).getTitle());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        unbinder.unBind();
        super.onDetachedFromWindow();
    }

    /**
     * Click listener that holds the activity it was built with and navigates up from it on every
     * click.
     */
    static class NavigateUpTask implements View.OnClickListener {
        private Activity activity;

        NavigateUpTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            walkUp(activity);
        }

        private void walkUp(Activity activity) {
            // When a parent activity is declared, it navigates up to that parent; otherwise the
            // current activity simply finishes.
            if (NavUtils.getParentActivityName(activity) != null) {
                NavUtils.navigateUpFromSameTask(activity);
            } else {
                activity.finish();
            }
        }
    }
}
