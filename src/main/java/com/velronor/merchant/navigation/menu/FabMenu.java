/*
 * Hosts the floating action menu as a relative layout. After inflation it injects its
 * collaborators, and each time it is attached it rebuilds its actions, adding one button per
 * action. When there are two or more actions it also adds a primary button that toggles them and
 * shows the sum of their badge counts. The open state flips only when an open or close animation
 * ends. The width widens to wrap content before opening and shrinks to the collapsed size after
 * closing.
 */
package com.velronor.merchant.navigation.menu;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.ui.anim.AnimationEndListener;
import com.velronor.merchant.shared.utils.SoftKeyboard;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.merchant.startup.MerchantTypeInteractor;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FabMenu extends RelativeLayout implements View.OnClickListener {

    @Inject
    FabBuilder fabBuilder;
    @Inject
    FabAnimator animator;
    @Inject
    SoftKeyboard keyboard;
    @Inject
    MerchantTypeInteractor merchantType;

    private FloatingActionButtonWithBadge primaryFab;
    private final List<FabAction> fabs = new ArrayList<>();
    private final FabMenuAttributes fabMenuAttributes;
    private final AnimationEndListener animationListener = new MyAnimationEndListener();
    private final LayoutInflater layoutInflater;
    private Unbinder unbinder;
    private boolean isClosed = true;

    public FabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        fabMenuAttributes = FabMenuAttributes.fromAttributes(context, attrs);
        layoutInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // The context is cast to Activity, so the menu must be inflated in an activity; the
        // injection from onFinishInflate has already run by this point.
        recreateFabs((Activity) getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
        for (FabAction fab : fabs) {
            fab.detach();
        }
        unbinder.unBind();
    }

    /**
     * Receives clicks from the primary button and, through each action's wrapped listener, from
     * the action buttons. The primary button toggles the menu, while an action button closes it
     * before its own action runs. With fewer than two actions, clicks are ignored here.
     */
    public void onClick(View view) {
        if (!hasSubFabs()) {
            return;
        }
        if (isPrimaryFab(view)) {
            openOrClose();
        } else {
            close();
        }
    }

    @Override
    protected void onFinishInflate() {
        if (isInEditMode()) {
            return;
        }
        prepareViews();
        super.onFinishInflate();
    }

    public void recreateFabs(Activity activity) {
        clearFabs();
        buildAndUpdateFabs(activity);
    }

    /**
     * In the closed state nothing animates and only the width is widened. Otherwise the close
     * animation runs, and its end listener collapses the width and flips the state.
     */
    public void close() {
        if (isClosed) {
            setLayoutParams(fabMenuAttributes.getExpanded(getLayoutParams()));
        } else {
            animator.closeFabMenu(fabMenuAttributes.fromTop, animationListener, primaryFab, fabs);
        }
        updateBadge();
    }

    private void buildAndUpdateFabs(Activity activity) {
        buildFabs(activity);
        updateBadge();
    }

    private void clearFabs() {
        removeAllViews();
        fabs.clear();
    }

    private void prepareViews() {
        unbinder = Dependencies.injectWithUnbinder(this);
    }

    private void buildFabs(Activity activity) {
        fabs.addAll(fabBuilder.createFabs(this, activity));
        addSubFabs();
        addMainFab();
        hideIfNeeded();
    }

    private void hideIfNeeded() {
        // The menu is shown only when the merchant-type check passes and either there are two or
        // more actions or noSingle is false. For example, one action with noSingle true removes
        // the menu.
        ViewUtils.showOrRemove(merchantType.isGroupon2Merchant() && (fabs.size() > 1 || !fabMenuAttributes.noSingle), this);
    }

    private void addMainFab() {
        if (!hasSubFabs()) {
            return;
        }
        // It is added after the action buttons, so it is drawn above them while their margins are
        // zero.
        primaryFab = FloatingActionButtonWithBadge.inflate(layoutInflater, this);
        primaryFab.setOnClickListener(this);
        addViewWithGravity(primaryFab);
        primaryFab.setContentDescription(getResources().getString(R.string.automation_fab_automation_main_fab));
    }

    private void addViewWithGravity(FloatingActionButtonWithBadge fab) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fab.getLayoutParams();
        if (!fabMenuAttributes.fromTop) {
            params.addRule(ALIGN_PARENT_BOTTOM);
        }
        addView(fab, params);
    }

    private boolean hasSubFabs() {
        return fabs.size() > 1;
    }

    private void addSubFabs() {
        for (FabAction fab : fabs) {
            FloatingActionButtonWithBadge view = FloatingActionButtonWithBadge.inflate(layoutInflater, this);
            addViewWithGravity(view);
            // A single action becomes a primary-styled button itself when no primary button
            // exists. With two or more actions, all are secondary and the separate primary button
            // is added afterwards.
            if (primaryFab == null && fabs.size() == 1) {
                view.initAsPrimary();
            } else {
                view.initAsSecondary();
            }
            fab.attachView(view, this);
        }
    }

    private boolean isPrimaryFab(View v) {
        return primaryFab != null && primaryFab.hasClickable(v);
    }

    private void openOrClose() {
        if (isClosed) {
            openAndHideBadge();
        } else {
            close();
        }
    }

    public void openAndHideBadge() {
        open();
        hideKeyboardIfBlocking();
        // This runs after open, whose updateBadge would otherwise leave the summed count on the
        // primary button while the menu is open.
        hidePrimaryBadge();
    }

    private void hideKeyboardIfBlocking() {
        if (fabMenuAttributes.fromTop) {
            keyboard.hideKeyboard(getRootView());
        }
    }

    private void hidePrimaryBadge() {
        updatePrimaryBadge(0);
    }

    private void open() {
        if (isClosed) {
            setLayoutParams(fabMenuAttributes.getExpanded(getLayoutParams()));
        }
        updateBadge();
        animator.openFabMenu(fabMenuAttributes.fromTop, animationListener, primaryFab, fabs);
    }

    /**
     * Each action refreshes its own badge and returns its count; for example, counts of 2 and 3
     * put 5 on the primary button.
     */
    public void updateBadge() {
        int number = 0;
        for (FabAction fab : fabs) {
            number += fab.updateBadge();
        }
        updatePrimaryBadge(number);
    }

    private void updatePrimaryBadge(int number) {
        if (primaryFab != null) {
            primaryFab.setBadgeNumber(number);
        }
    }

    private class MyAnimationEndListener extends AnimationEndListener {
        @Override
        public void onAnimationEnd(Animator animator) {
            if (!isClosed) {
                // At the end of a close animation the width shrinks to the collapsed size; at the
                // end of an open animation it stays wide.
                setLayoutParams(fabMenuAttributes.getCollapsed(getLayoutParams()));
            }
            isClosed = !isClosed;
        }
    }
}
