/*
 * Binds one menu action to a badge button view: attachView fills in the button's label, icon and
 * accessibility text from the resource ids given at construction, wraps the supplied click
 * listener and injects the navigation tracker. A click runs the supplied listener first, then the
 * subclass's onAction, then reports the click to the tracker. Subclasses supply the badge count
 * and the action itself. updateBadge pushes the count to the view only while one is attached, and
 * detach clears the listener and the view reference.
 */
package com.velronor.merchant.navigation.menu;

import android.content.Context;
import android.view.View;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.tracking.UserLevelNavigationTracker;

import javax.inject.Inject;

public abstract class FabAction {

    private FloatingActionButtonWithBadge actionButton;
    private final int resource;

    @Inject
    UserLevelNavigationTracker navigationTracker;

    private final int label;
    protected final FabInteractor interactor;
    private final int accessibility;

    protected FabAction(FabInteractor interactor, int resource, int label, int accessibility) {
        this.resource = resource;
        this.label = label;
        this.interactor = interactor;
        this.accessibility = accessibility;
    }

    public void attachView(FloatingActionButtonWithBadge actionButton, View.OnClickListener listener) {
        this.actionButton = actionButton;
        this.actionButton.setLabel(actionButton.getResources().getString(label));
        this.actionButton.setImageDrawable(resource);
        this.actionButton.setOnClickListener(new MyOnClickListener(listener));
        this.actionButton.setContentDescription(actionButton.getResources().getString(accessibility));
        // Injection happens here rather than in the constructor, and it must come before any
        // click, because the wrapped listener calls navigationTracker.
        Dependencies.injectButViews(this);
    }

    /**
     * The count is computed and returned even when no view is attached, so the menu can still sum
     * it.
     */
    public int updateBadge() {
        int badgeCount = getBadgeCount();
        if (actionButton != null) {
            actionButton.setBadgeNumber(badgeCount);
        }
        return badgeCount;
    }

    public void detach() {
        actionButton.setOnClickListener(null);
        actionButton = null;
    }

    FloatingActionButtonWithBadge getView() {
        return actionButton;
    }

    View getLabel() {
        return actionButton.labelView;
    }

    protected abstract int getBadgeCount();

    protected abstract void onAction();

    /**
     * Returns null before attachView and after detach.
     */
    protected final Context getContext(){
        return actionButton!=null?actionButton.getContext():null;
    }

    private class MyOnClickListener implements View.OnClickListener {

        private final View.OnClickListener listener;

        public MyOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(view);
            }
            onAction();
            navigationTracker.trackFabClick(FabAction.this);
        }
    }
}
