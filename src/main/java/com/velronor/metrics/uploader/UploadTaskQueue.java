package com.velronor.metrics.uploader;

import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Uploads tasks one at a time, oldest first, on one background thread. A task that fails stays at
 * the head and is tried again after RETRY_DELAY_MS; the tasks behind it wait, since they go to the
 * same endpoint. The queue lives in memory only: what is pending when the process ends is lost.
 * Past MAX_TASKS pending, the oldest task is dropped for each new one.
 */
public class UploadTaskQueue {
    private static final String TAG = "UploadTaskQueue";
    private static final long RETRY_DELAY_MS = 60 * 1000;
    private static final int MAX_TASKS = 100;

    private static UploadTaskQueue instance;

    private final LinkedList<UploadTask> tasks = new LinkedList<UploadTask>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "bloodhound-upload");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * True while a drain is waiting or running; guarded by tasks.
     */
    private boolean drainScheduled;

    private final Runnable drain = new Runnable() {
        @Override
        public void run() {
            while (true) {
                UploadTask task;
                synchronized (tasks) {
                    task = tasks.peekFirst();
                    if (task == null) {
                        drainScheduled = false;
                        return;
                    }
                }
                if (!task.upload()) {
                    // drainScheduled stays true, so add does not start a second drain meanwhile.
                    executor.schedule(this, RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
                    return;
                }
                synchronized (tasks) {
                    // The task may already be gone if add dropped it as the oldest.
                    tasks.remove(task);
                }
            }
        }
    };

    private UploadTaskQueue() {
    }

    /**
     * One queue per process. The context is not kept.
     */
    public static synchronized UploadTaskQueue getInstance(Context context) {
        if (instance == null) {
            instance = new UploadTaskQueue();
        }
        return instance;
    }

    public void add(UploadTask task) {
        synchronized (tasks) {
            if (tasks.size() >= MAX_TASKS) {
                tasks.removeFirst();
                Log.w(TAG, "too many pending uploads, the oldest was dropped");
            }
            tasks.addLast(task);
            if (!drainScheduled) {
                drainScheduled = true;
                executor.execute(drain);
            }
        }
    }
}
