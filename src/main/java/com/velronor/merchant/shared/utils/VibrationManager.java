/*
 * Vibrates the device for 200 ms without blocking the caller. The Vibrator system service is
 * fetched once in the constructor, and each vibrate call starts a new thread that runs the shared
 * VibrationRunnable.
 */
package com.velronor.merchant.shared.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrationManager {

    Runnable vibrationRunnable = new VibrationRunnable();

    private final Vibrator vibrator;


    public VibrationManager(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate() {
        // Vibrate on a new thread so this method returns right away
        Thread vibrationThread = new Thread(vibrationRunnable);
        vibrationThread.start();
    }

    private class VibrationRunnable implements Runnable {
        @Override
        public void run() {
            vibrator.vibrate(200);
        }
    }
}
