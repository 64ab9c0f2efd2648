/*
 * Collects analytics records for tracked pages, events, leaks, network calls and crashes in one
 * static singleton and sends them as JSON to an endpoint. init must run first, because it sets up
 * the upload queue, user, page and session, and each record is built from the instance passed to
 * it. Each create method adds a record to the shared list under its lock and then calls
 * scheduleForUploading. That method hands a snapshot of the list to a background task, which packs
 * the records into JSON arrays and queues one upload per array. Optional enable methods add crash,
 * GC-log and leak capture.
 */
package com.velronor.metrics.bloodhound;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velronor.metrics.bloodhound.data.Widget;
import com.velronor.metrics.bloodhound.data.WidgetContent;
import com.velronor.metrics.bloodhound.data.baserecord.BaseRecord;
import com.velronor.metrics.bloodhound.data.crash.CrashRecord;
import com.velronor.metrics.bloodhound.data.event.EventRecord;
import com.velronor.metrics.bloodhound.data.leak.LeakRecord;
import com.velronor.metrics.bloodhound.data.logcat.LogcatMonitor;
import com.velronor.metrics.bloodhound.data.page.Page;
import com.velronor.metrics.bloodhound.data.session.Session;
import com.velronor.metrics.bloodhound.data.timing.NetworkLogEntry;
import com.velronor.metrics.bloodhound.data.timing.NetworkRecord;
import com.velronor.metrics.bloodhound.data.timing.PerformanceRecord;
import com.velronor.metrics.bloodhound.data.timing.Split;
import com.velronor.metrics.bloodhound.data.tracking.TrackingRecord;
import com.velronor.metrics.bloodhound.data.user.User;
import com.velronor.metrics.bloodhound.memory.LeakDetectionCallbacks;
import com.velronor.metrics.bloodhound.memory.ObjectLeakDetector;
import com.velronor.metrics.bloodhound.util.Util;
import com.velronor.metrics.uploader.UploadTask;
import com.velronor.metrics.uploader.UploadTaskQueue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Bloodhound {

    private static final Gson GSON = new GsonBuilder().create();

    /**
     * Created eagerly, and every static method reads and writes its fields, so this state is
     * shared by the whole process.
     */
    private static Bloodhound instance = new Bloodhound();
    private UploadTaskQueue queue;
    /**
     * Holds records not yet handed to an upload task. Every add, snapshot and clear runs inside
     * synchronized on this list, because callers, the crash handler and upload callbacks can reach
     * it from different threads.
     */
    private List<BaseRecord> records = new ArrayList<BaseRecord>();
    private User user;
    private Session session;
    private Page page;
    private String channel; // we need to save this, as it survives page creations
    private String endPoint;
    private String eventNamePrefix;
    private PerformanceRecord performance;

    /**
     * Weak, so the tracker does not keep the context alive. configureNewSessionId reads it back
     * and can get null once the context is collected.
     */
    private static WeakReference<Context> mContextRef;

    /**
     * In milliseconds. Zero or less turns the session timeout off.
     */
    private static long sessionTimeOutPeriod;
    /**
     * Wall-clock time of the last tracked page. It starts at 0, so once a positive timeout is set,
     * the first tracked page always starts a new session.
     */
    private static long lastTimePageWasTracked;

    /**
     * Taken from elapsedRealtime when the class loads, so it counts time since boot, not
     * wall-clock time.
     */
    public static final long APP_START_TIME = SystemClock.elapsedRealtime();
    private static Thread.UncaughtExceptionHandler previousUncaughtExceptionHandler;
    private static LogcatMonitor logcatMonitor;

    // private constructor to prevent instantiation
    private Bloodhound() {

    }

    /**
     * Must run before the other calls, because the queue, user, page and session are null until
     * then. Calling it again replaces all of them and turns the timeout back off.
     */
    public static void init(Context context) {
        mContextRef = new WeakReference<Context>(context);
        setEndpoint("https://metrics.example/tracky");
        instance.queue = UploadTaskQueue.getInstance(context);
        instance.user = new User(context);
        instance.page = new Page();
        instance.session = new Session(context);
        sessionTimeOutPeriod = -1;
    }

    public static void enableGCMetrics() {
        // Each call starts another monitor thread and replaces the stored monitor.
        logcatMonitor = new LogcatMonitor();
        Thread logcatDaemon = new Thread(logcatMonitor);
        logcatDaemon.start();
    }

    public static void enableCrashMetrics() {
        // Saved before the wrapper is installed, so crashes still reach the handler that was there
        // before.
        previousUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            // Each wrapper keeps its own earlier handler. Read from the static field, a second
            // wrapper's earlier handler would be the first wrapper calling itself.
            private final Thread.UncaughtExceptionHandler previousUncaughtExceptionHandler = Bloodhound.previousUncaughtExceptionHandler;
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    final CrashRecord crash = new CrashRecord(instance);

                    crash.logCrash(thread, throwable);

                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                    // The thread policy is relaxed only while the upload is built and started,
                    // then put back. This keeps StrictMode penalties on the crashing thread from
                    // hitting the upload call.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);

                    UploadTask uploadTask = new UploadTask(GSON.toJson(crash), instance.endPoint);
                    uploadTask.execute(new UploadTask.Callback() {

                        @Override
                        public void onSuccess(UploadTask task) {
                            Log.i("Bloodhound", "logged crash to tracky");
                        }

                        @Override
                        public void onFailure(UploadTask task) {
                            Log.e("Bloodhound", "crash report upload failed");
                            // A failed crash upload goes back into the pending list, so a later
                            // scheduleForUploading can send it again.
                            synchronized (instance.records) {
                                instance.records.add(crash);
                            }
                        }
                    });

                    StrictMode.setThreadPolicy(threadPolicy);
                    // Also sends any records that were still pending when the crash happened.
                    scheduleForUploading();
                } finally {
                    // Runs even if logging or the upload throws, so the earlier handler still
                    // receives the crash.
                    if (previousUncaughtExceptionHandler != null) {
                        previousUncaughtExceptionHandler.uncaughtException(thread, throwable);
                    }
                }
            }
        });
    }

    /**
     * Each call creates the detector and registers another set of lifecycle callbacks on the given
     * app.
     */
    public static void enableLeakMetrics(Application app) {
        ObjectLeakDetector.createInstance();
        app.registerActivityLifecycleCallbacks(new LeakDetectionCallbacks());
    }

    public static void updateLocation(String locationName, String locationTag) {
        // The current page is swapped for a JSON copy before the change. The object held before
        // this call is not changed.
        instance.page = Util.cloneThroughJson(instance.page);
        instance.page.updateLocation(locationName, locationTag);
    }

    public static void setEndpoint(String endPoint) {
        instance.endPoint = endPoint;
    }

    public static void configureNewSessionId() {
        Context context = mContextRef.get();
        // Throws if init never ran, since mContextRef is still null then.
        instance.session.generateNewId(context);
        Log.i("Bloodhound", "new bloodhound session id: " + instance.session.id);
    }

    public static void setSessionTimeOutPeriod(long timeoutPeriod) {
        sessionTimeOutPeriod = timeoutPeriod;
    }

    public static void updateUser(String id) {
        // Uses the same copy-then-change step as the page setters, so the user object held before
        // this call keeps its old values.
        instance.user = Util.cloneThroughJson(instance.user);
        instance.user.setUserId(id);
    }

    public static void useCustomApplicationVersion(String version) {
        instance.user = Util.cloneThroughJson(instance.user);
        instance.user.setCustomBrowserVersion(version);
    }

    public static void updatePermanentLink(String link) {
        instance.user = Util.cloneThroughJson(instance.user);
        instance.user.setPermanentLink(link);
    }

    public static void updateMerchantId(String merchantId) {
        instance.user = Util.cloneThroughJson(instance.user);
        instance.user.setMerchantId(merchantId);
    }

    public static void updateClientId(String clientId) {
        instance.user = Util.cloneThroughJson(instance.user);
        instance.user.setClientId(clientId);
    }

    public static void updateBrowserId(String browserId) {
        instance.user = Util.cloneThroughJson(instance.user);
        instance.user.setBrowserId(browserId);
    }

    public static void updatePlatform(String platform) {
        instance.user = Util.cloneThroughJson(instance.user);
        instance.user.setPlatform(platform);
    }

    public static void updateApp(String name) {
        instance.page = Util.cloneThroughJson(instance.page);
        instance.page.updateApp(name);
    }

    public static void updateCurrentChannel(String channel) {
        instance.channel = channel;
        instance.page = Util.cloneThroughJson(instance.page);
        instance.page.updateChannel(channel);
    }

    public static void createTrackingInit(BloodhoundTrackablePage trackablePage) {
        String pageType = trackablePage.getPageType();
        String postFix = trackablePage.getPageUrlPostFix();
        // For example, type "product" with postfix "42" gives "product/42". A null or empty
        // postfix gives just "product".
        String pageName = TextUtils.isEmpty(postFix)
                ? pageType
                : pageType + "/" + postFix;
        createTrackingInit(trackablePage.getPageType(), pageName);
    }

    public static void createTrackingInit(String pageType, String pageName) {

        Page parent = instance.page;
        // The new page keeps the previous one as its parent, so each tracked page adds a link to a
        // chain that goes back to the page made by init.
        instance.page = new Page(pageType, pageName, parent);

        // The session check runs before the record is built, so the first page after a timeout is
        // recorded under the new session id.
        updateSessionIfNeeded();
        final TrackingRecord record = new TrackingRecord(instance);
        synchronized (instance.records) {
            instance.records.add(record);
        }
        scheduleForUploading();
    }

    private static void updateSessionIfNeeded() {
        // For example, with a period of 30000 and the last page at 100000, a call at 140000 passes
        // 130000 and gets a new session id.
        if (sessionTimeOutPeriod > 0
                && System.currentTimeMillis() > lastTimePageWasTracked + sessionTimeOutPeriod) {
            configureNewSessionId();
        }
        // Stamped on every tracked page, so the timeout measures the idle gap between pages.
        lastTimePageWasTracked = System.currentTimeMillis();
    }

    public static void createEvent(String name, Widget widget) {
        synchronized (instance.records) {
            // The null content makes this the same as the three-argument form without widget
            // content.
            instance.records.add(new EventRecord(instance, name, widget, null));
        }
        scheduleForUploading();
    }

    public static void createEvent(String name, Widget widget, WidgetContent content) {
        synchronized (instance.records) {
            instance.records.add(new EventRecord(instance, name, widget, content));
        }
        scheduleForUploading();
    }

    public static void createLeakRecord(String className, long elapsedTime) {
        synchronized (instance.records) {
            instance.records.add(new LeakRecord(instance, className, elapsedTime));
        }
        scheduleForUploading();
    }

    public static void scheduleForUploading() {
        synchronized (instance.records) {
            // Records added while the queue is null (before init) are cleared below without being
            // sent.
            if (instance.queue != null && instance.records.size() > 0) {
                SyncRecordsTask task = new SyncRecordsTask();
                // The task gets a copied array, so clearing the list right after does not affect
                // the records being uploaded.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, instance.records.toArray(new BaseRecord[instance.records.size()]));
            }
            instance.records.clear();
        }
    }

    public static Split addTimingSplit(String name, String extraInfo) {
        if (instance.performance == null) {
            // With no performance record, callers still get a Split, one built with null
            // arguments.
            return new Split(null, null);
        }
        return instance.performance.getTiming().addSplit(name, extraInfo);

    }

    public static void addNetworkCall(NetworkLogEntry networkEntry) {
        synchronized (instance.records) {
            // No upload is scheduled here. The network record goes out with the next
            // scheduleForUploading call.
            instance.records.add(new NetworkRecord(instance, networkEntry));
        }

        if (instance.performance == null) {
            return;
        }
        instance.performance.addNetworkCall(networkEntry);
    }

    public static void updateSessionReferral(String referrer, String referrerDetail) {
        // A referral always starts a new session id before the referral is stored on it.
        configureNewSessionId();
        instance.session.updateReferral(referrer, referrerDetail);
    }

    /**
     * Instance getters through which records built from the instance can read the current state.
     */
    public Session getSession() {
        return session;
    }

    public User getUser() {
        return user;
    }

    public Page getPage() {
        return page;
    }

    public String getChannel() {
        return channel;
    }

    public String getEventNamePrefix() {
        return eventNamePrefix;
    }

    public static void setEventNamePrefix(String eventNamePrefix) {
        instance.eventNamePrefix = eventNamePrefix;
    }

    private static class SyncRecordsTask extends AsyncTask<BaseRecord, Void, Void> {

        // Packs the records into JSON arrays of roughly the builder's capacity, one upload task per array
        @Override
        protected Void doInBackground(BaseRecord... records) {

            if (records.length > 0) {
                // The capacity (51200 chars) is the batch limit. The closing bracket and the
                // commas are not counted, so a batch can pass it by a few chars.
                StringBuilder builder = new StringBuilder(50 * 1024);
                // The first record of each batch is always appended, even if it alone is larger
                // than the capacity. The builder then grows, and since setLength does not shrink
                // it, later batches get the larger limit.
                String json = GSON.toJson(records[0]);
                int i = 0;
                while (i < records.length) {
                    builder.append("[");
                    builder.append(json);
                    while (++i < records.length) {
                        json = GSON.toJson(records[i]);
                        // For example, records of 30000, 15000 and 10000 chars: the first two give
                        // 45002, then 10000 more would be over 51200. The third record, already in
                        // json, then starts the next batch.
                        if (json.length() + builder.length() > builder.capacity()) {
                            break;
                        }
                        builder.append(",");
                        builder.append(json);
                    }
                    builder.append("]");
                    // Each batch becomes its own upload task on the queue, sent to whatever
                    // endpoint is set at packing time.
                    instance.queue.add(new UploadTask(builder.toString(), instance.endPoint));
                    builder.setLength(0);
                }
            }
            return null;
        }
    }

}
