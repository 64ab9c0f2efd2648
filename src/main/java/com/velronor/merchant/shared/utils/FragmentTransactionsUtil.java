/*
 * Wraps FragmentManager transactions so that each add, replace or remove is skipped when the
 * manager is already destroyed. Those methods first call isStillAlive. Only replace uses commit(),
 * which throws if the host's state is already saved; the others use commitAllowingStateLoss.
 * showDialog avoids stacking a second dialog under one tag and catches the IllegalStateException
 * that showing after state save can raise.
 */
package com.velronor.merchant.shared.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.jodamob.android.logging.Log;

public class FragmentTransactionsUtil {

    public void showDialog(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        // A tagged fragment of the same class or a subclass means the dialog is already there, so
        // nothing happens. When no fragment has the tag, findFragmentByTag gives null, isInstance
        // is false, and the dialog is shown.
        if (dialogFragment.getClass().isInstance(fragmentManager.findFragmentByTag(tag))) {
            return;
        }

        showIgnoringStateLoss(fragmentManager, dialogFragment, tag);
    }

    public void addAllowingStateLoss(FragmentManager fragmentManager, int containerViewId, Fragment fragment) {
        if (isStillAlive(fragmentManager)) {
            fragmentManager.beginTransaction()
                    .add(containerViewId, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void replace(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        if (isStillAlive(fragmentManager)) {
            fragmentManager
                    .beginTransaction()
                    .replace(containerId, fragment)
                    .commit();
        }
    }

    public void replaceAllowingStateLoss(FragmentManager fragmentManager, int containerViewId, Fragment fragment) {
        if (isStillAlive(fragmentManager)) {
            fragmentManager.beginTransaction()
                    .replace(containerViewId, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void replaceAllowingStateLoss(FragmentManager fragmentManager, int containerViewId, Fragment fragment, final String tag) {
        if (isStillAlive(fragmentManager)) {
            fragmentManager.beginTransaction()
                    .replace(containerViewId, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    public void removeAllowingStateLoss(FragmentManager fragmentManager, final Fragment fragment) {
        if (isStillAlive(fragmentManager)) {
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * When the version check cannot be made, the manager is treated as alive and the transaction
     * goes ahead.
     */
    private boolean isStillAlive(FragmentManager fragmentManager) {
        return canNotCheck() || isAlive(fragmentManager);
    }

    private boolean isAlive(FragmentManager fragmentManager) {
        return !fragmentManager.isDestroyed();
    }

    /**
     * True when AndroidVersions.isMinJellyBeanMR1 reports false.
     */
    private boolean canNotCheck() {
        return !AndroidVersions.isMinJellyBeanMR1();
    }

    /**
     * Applies the four animations in enter, exit, pop-enter, pop-exit order and pushes the add
     * onto the back stack under an empty name, so Back undoes it with the pop animations.
     */
    public void addAllowingStateLossWithAnimationAndBackStack(FragmentManager fragmentManager, int containerViewId, Fragment fragment, final int enterAnim, final int exitAnim, final int popEnterAnim, final int popExitAnim) {
        if (isStillAlive(fragmentManager)) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                    .add(containerViewId, fragment)
                    .addToBackStack("")
                    .commitAllowingStateLoss();
        }
    }

    private void showIgnoringStateLoss(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        try {
            dialogFragment.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Log.wtf(e);
        }
    }

}
