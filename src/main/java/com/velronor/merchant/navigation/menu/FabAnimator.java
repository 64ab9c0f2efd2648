/*
 * Animates the opening and closing of the action menu. The open and close calls record the primary
 * button, the action list and the direction, then drive one float animation, 0 to 1 or 1 to 0. Its
 * setter moves each action button away from the primary one, raises its elevation, fades the
 * badges and rotates the primary button. Labels slide and fade separately through view property
 * animations. cancel stops both the label animations and the float animation without notifying its
 * end listener.
 */
package com.velronor.merchant.navigation.menu;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.velronor.merchant.shared.ui.RTLUtil;
import com.velronor.merchant.shared.ui.anim.AnimationEndListener;
import com.velronor.merchant.shared.utils.AndroidVersions;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public class FabAnimator {

    private final RTLUtil rtlUtil;
    private final int defaultMargin;
    private List<FabAction> fabs = new ArrayList<>();
    private FloatingActionButtonWithBadge primaryFab;
    private ObjectAnimator animator;
    private boolean reverse;

    private final float defaultElevation;
    private final float expansion;

    public FabAnimator(Resources resources, RTLUtil rtlUtil) {
        this.rtlUtil = rtlUtil;
        this.defaultMargin = resources.getDimensionPixelSize(R.dimen.fab_space_between_fabs);
        this.defaultElevation = resources.getDimensionPixelSize(com.qualaroo.R.dimen.design_fab_elevation);
        this.expansion = resources.getDimensionPixelSize(com.qualaroo.R.dimen.design_fab_size_normal);
    }

    /**
     * The primary badge's alpha runs opposite to the action badges, for example 0.25 at percent
     * 0.75.
     */
    private void rotatePrimaryFab(float percent) {
        primaryFab.rotate(percent);
        primaryFab.setBadgeAlpha(1 - percent);
    }

    private void move(boolean reverse, float percent, FloatingActionButtonWithBadge view, float expansion) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        calculateMargin(reverse, percent, expansion, params);
        if (AndroidVersions.isMinLollipop()) {
            view.setElevation(percent * defaultElevation);
        }
        view.setBadgeAlpha(percent);
        view.setLayoutParams(params);
    }

    /**
     * The offset goes into the top margin when the menu opens from the top and into the bottom
     * margin otherwise, and the float product is truncated to whole pixels.
     */
    private void calculateMargin(boolean reverse, float percent, float expansion, RelativeLayout.LayoutParams params) {
        if (reverse) {
            params.topMargin = Float.valueOf(percent * expansion).intValue();
        } else {
            params.bottomMargin = Float.valueOf(percent * expansion).intValue();
        }
    }

    /**
     * A running animation is never restarted or reversed, so a tap during the 350 ms run is
     * ignored. When the start is skipped, the end listener is not added either.
     */
    private void startAnimator(float from, float to, AnimationEndListener listener) {
        if (null != animator && animator.isRunning()) {
            return;
        }
        if (fabs.size() <= 1) {
            return;
        }

        animate(from, to, listener);
    }

    private void animate(float from, float to, AnimationEndListener listener) {
        animator = createAnimator(from, to);
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Because of this property name, ObjectAnimator calls setInterpolator(float) on every frame by
     * reflection, so renaming that method stops the animation.
     */
    ObjectAnimator createAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(this, "interpolator", from, to);
    }

    public void setInterpolator(float percent) {
        if (fabs.size() <= 1) {
            return;
        }
        for (int i = 0; i < fabs.size(); i++) {
            FloatingActionButtonWithBadge view = fabs.get(i).getView();
            if (view == null) {
                continue;
            }
            // Each button's full offset grows with its position. With a button size of 40 px and
            // spacing of 10 px, the button at index 1 gets 0.5 × 50 × 2 = 50 px at percent 0.5.
            move(reverse, percent, view, (expansion + defaultMargin) * (i + 1));
        }
        rotatePrimaryFab(percent);
    }

    public void closeFabMenu(boolean reverse, AnimationEndListener listener, FloatingActionButtonWithBadge primaryFab, List<FabAction> fabs) {
        this.primaryFab = primaryFab;
        this.fabs = fabs;
        this.reverse = reverse;
        startAnimator(1, 0, listener);
        for (FabAction fab : fabs) {
            hideLabelAnimated(fab.getLabel());
        }
    }

    public void openFabMenu(boolean reverse, AnimationEndListener listener, FloatingActionButtonWithBadge primaryFab, List<FabAction> fabs) {
        this.primaryFab = primaryFab;
        this.fabs = fabs;
        this.reverse = reverse;
        startAnimator(0, 1, listener);
        for (FabAction fab : fabs) {
            showLabelAnimated(fab.getLabel());
        }
    }

    private void showLabelAnimated(View label){
        // Labels start 200 px toward the trailing side, negated in right-to-left layouts, and
        // slide back while fading in.
        label.setTranslationX(rtlUtil.isRTL()?-200:200);
        label.setAlpha(0f);
        label.animate().translationX(0).alpha(1).setDuration(350).start();
    }

    private void hideLabelAnimated(View label) {
        label.animate().translationX(rtlUtil.isRTL()?-200:200).alpha(0).setDuration(350).start();
    }

    public void cancel() {
        for (int i = 0; i < fabs.size(); i++) {
            final Animation animation = fabs.get(i).getView().getAnimation();
            if (null != animation) {
                animation.cancel();
            }
        }
        if (null != animator) {
            // Listeners are removed before cancelling because ObjectAnimator also fires the end
            // callback on cancel, and that callback would flip the menu's open state.
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
