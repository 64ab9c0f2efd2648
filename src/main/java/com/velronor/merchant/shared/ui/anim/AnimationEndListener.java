package com.velronor.merchant.shared.ui.anim;

import android.animation.Animator;

/**
 * Animator listener for callers that only care about the end; start, cancel and repeat do nothing.
 */
public abstract class AnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public abstract void onAnimationEnd(Animator animator);

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
