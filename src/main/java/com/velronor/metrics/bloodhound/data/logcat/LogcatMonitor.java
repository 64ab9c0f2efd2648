package com.velronor.metrics.bloodhound.data.logcat;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Follows this process's logcat and counts the garbage collections the runtime logs: Dalvik's
 * "GC_CONCURRENT freed ..." lines and ART's "... GC freed ..." lines. ART logs only collections
 * that pause or run long, so the count is a lower bound.
 *
 * run blocks for as long as logcat runs, so it belongs on its own thread. When a newer monitor
 * starts, the older one stops at its next line, so only one monitor counts at a time.
 */
public class LogcatMonitor implements Runnable {
    private static final String TAG = "LogcatMonitor";

    private static final AtomicLong gcCount = new AtomicLong();
    private static volatile LogcatMonitor activeMonitor;
    private static volatile boolean enabled;

    /**
     * Only grows. The lines already in the buffer when a monitor starts are counted too, so the
     * difference between two readings matters, not the value.
     */
    public static long getGcCount() {
        return gcCount.get();
    }

    /**
     * True while a monitor is reading logcat. Without logcat it stays false.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    @Override
    public void run() {
        activeMonitor = this;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "brief"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            enabled = true;
            try {
                String line;
                while (activeMonitor == this && (line = reader.readLine()) != null) {
                    if (isGcLine(line)) {
                        gcCount.incrementAndGet();
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "logcat could not be read, GC metrics are off", e);
        } finally {
            if (activeMonitor == this) {
                enabled = false;
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static boolean isGcLine(String line) {
        return line.contains(" freed ") && (line.contains("GC_") || line.contains(" GC freed "));
    }
}
