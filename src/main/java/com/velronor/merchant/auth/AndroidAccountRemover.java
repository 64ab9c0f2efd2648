/*
 * Removes an account from the platform account manager and announces a successful logout by
 * posting a LoggedOutEvent on the event bus. Callers use removeAccountAsync, which reports success
 * at once when there is no account and otherwise removes it on a background thread. Failures are
 * logged and produce no event.
 */
package com.velronor.merchant.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.os.Handler;
import android.os.Looper;

import com.velronor.merchant.domain.events.LoggedOutEvent;

import de.greenrobot.event.EventBus;
import de.jodamob.android.logging.Log;

public class AndroidAccountRemover {

    private final AccountManager accountManager;

    public AndroidAccountRemover(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    // removal runs on a new thread with its own Looper so the Handler passed to the AccountManager can be created
    void removeAccountAsync(final Account account, final EventBus eventBus) {
        // A null account means nothing is stored, which counts as already logged out.
        if (account == null) {
            reportSuccess(eventBus);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    removeAccount(account, eventBus);
                }
            }).start();
        }
    }

    void removeAccount(Account account, EventBus eventBus) {
        try {
            removeAccountWithManager(account, eventBus);
        } catch (Exception e) {
            Log.e("could not logout", e);
        }
    }

    private void removeAccountWithManager(Account account, EventBus eventBus) {
        // The Handler binds to the current thread's Looper; getResult then blocks until the
        // removal finishes.
        AccountManagerFuture<Boolean> future = accountManager.removeAccount(account, null, new Handler());
        boolean result = checkResult(future);
        if (result) {
            // Callers of removeAccount may pass a null bus to skip the event.
            if (eventBus != null) {
                reportSuccess(eventBus);
            }
        }
    }

    private void reportSuccess(EventBus eventBus) {
        eventBus.post(new LoggedOutEvent());
    }

    private boolean checkResult(AccountManagerFuture<Boolean> future) {
        try {
            // A null Boolean throws on unboxing, lands in the catch and returns false.
            Boolean result = future.getResult();
            if (result) {
                return true;
            } else {
                Log.e("could not logout");
                return false;
            }
        } catch (Exception e) {
            Log.wtf(e);
            return false;
        }
    }
}
