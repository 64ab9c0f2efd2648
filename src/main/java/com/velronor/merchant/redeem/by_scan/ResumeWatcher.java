/*
 * Notices when the fragment back stack returns to the depth it had at enable, then calls the
 * callback once and unregisters. Each back stack change posts a check to the view's message queue.
 * The check first executes pending transactions and only compares depths when none were pending.
 */
package com.velronor.merchant.redeem.by_scan;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import de.jodamob.android.logging.Log;

class ResumeWatcher {

    interface Callback {
        Callback NONE = new Callback() {
            @Override
            public void notifyResumed() {
            }
        };

        void notifyResumed();
    }

    private Callback callback = Callback.NONE;
    /**
     * The placeholder listener has no view, so it never posts a check.
     */
    private FragmentManager.OnBackStackChangedListener listener = new MyOnBackStackChangedListener(null, null);
    private int backstackCount;

    public void enable(Callback callback, View view, FragmentManager manager) {
        this.callback = callback;

        // A null manager records depth 0 and registers nothing.
        backstackCount = manager != null ? manager.getBackStackEntryCount() : 0;

        listener = new MyOnBackStackChangedListener(view, manager);
        if (manager != null) {
            manager.addOnBackStackChangedListener(listener);
        }
    }

    /**
     * Only the listener from the latest enable is removed; a null manager leaves it registered.
     */
    public void disable(FragmentManager manager) {
        if(manager != null) {
            manager.removeOnBackStackChangedListener(listener);
        }
    }

    void resumeOfBackToOriginalCount(FragmentManager manager) {
        // Example: enable at depth 1, a fragment pushed to depth 2, then popped back to 1, matches
        // and fires the callback.
        if (backstackCount == manager.getBackStackEntryCount()) {
            notifyAndDisableListener(manager);
        }
    }

    private void notifyAndDisableListener(FragmentManager manager) {
        callback.notifyResumed();
        disable(manager);
    }

    private class MyOnBackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
        private final View view;
        private final FragmentManager fragmentManager;

        public MyOnBackStackChangedListener(View view, FragmentManager fragmentManager) {
            this.view = view;
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onBackStackChanged() {
            delayToMainThread();
        }

        private void delayToMainThread() {
            if (view != null) {
                view.post(new DelayedCheck());
            }
        }

        private class DelayedCheck implements Runnable {
            @Override
            public void run() {
                if (!hadPendingTransactions(fragmentManager)) {
                    resumeOfBackToOriginalCount(fragmentManager);
                }
            }

            private boolean hadPendingTransactions(FragmentManager manager) {
                // A NullPointerException from executing transactions is logged and counted as
                // nothing pending, so the depth check still runs.
                boolean hadPendingTransactions = false;
                try {
                    if (manager != null && manager.executePendingTransactions()) {
                        hadPendingTransactions = true;
                    }
                } catch (NullPointerException npe) {
                    Log.wtf(npe);
                }
                return hadPendingTransactions;
            }
        }
    }

}
