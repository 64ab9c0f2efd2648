/*
 * Hands Runnables to the main thread through a Handler on the main looper; the package-private
 * constructor accepts any Handler.
 */
package com.velronor.merchant.shared.utils;

import android.os.Handler;
import android.os.Looper;

public class Dispatcher {
    private final Handler handler;

    public Dispatcher() {
       this(new Handler(Looper.getMainLooper()));
    }

    Dispatcher(Handler handler) {
        this.handler = handler;

    }

    public void toMain(Runnable toRun) {
        // The task is always queued, so even a caller already on the main thread sees it run
        // later, not inline.
        handler.post(toRun);
    }
}
