/*
 * Posts a delayed finish of the activity on the main thread and restarts that delay each time
 * activity is reported. While registered between onResume and onPause, a battery broadcast
 * receiver restarts the delay on battery power and cancels it when plugged in. Callers pair
 * onResume and onPause with the lifecycle callbacks and call onActivity after each scan; shutdown
 * does the same as onPause.
 */
package com.velronor.merchant.redeem.by_scan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanning activity after five minutes without a scan while the device runs on
 * battery, so the camera and the kept-on screen don't drain it. While plugged in, the timer is
 * held off.
 */
final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms, and the L suffix keeps the product in long arithmetic.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishActivity = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    private final BroadcastReceiver powerStatusReceiver = new PowerStatusReceiver();
    /**
     * Prevents a double registration and an unregister of a receiver that isn't registered, which
     * throws.
     */
    private boolean registered;

    InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the five minutes again.
     */
    void onActivity() {
        // Removing the pending finish first leaves at most one in the queue, so the delay always
        // counts from the latest call.
        cancel();
        handler.postDelayed(finishActivity, INACTIVITY_DELAY_MS);
    }

    void onResume() {
        if (!registered) {
            // Battery changes are a sticky broadcast, so the current power state reaches the
            // receiver shortly after this, and a plugged-in device then cancels the delay posted
            // below.
            activity.registerReceiver(powerStatusReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
        onActivity();
    }

    void onPause() {
        cancel();
        if (registered) {
            activity.unregisterReceiver(powerStatusReceiver);
            registered = false;
        }
    }

    void shutdown() {
        onPause();
    }

    private void cancel() {
        handler.removeCallbacks(finishActivity);
    }

    private final class PowerStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // EXTRA_PLUGGED is 0 on battery, and a missing extra gives -1, which counts as
                // battery too. Any battery broadcast while unplugged, such as a level change,
                // restarts the five minutes.
                boolean onBatteryNow = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                if (onBatteryNow) {
                    onActivity();
                } else {
                    cancel();
                }
            }
        }
    }
}
