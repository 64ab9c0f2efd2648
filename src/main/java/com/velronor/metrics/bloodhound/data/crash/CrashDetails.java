package com.velronor.metrics.bloodhound.data.crash;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * The bulky part of a crash record, filled by CrashRecord.logCrash.
 */
public class CrashDetails {
    /**
     * The printed stack trace of the throwable and its causes, one line per entry.
     */
    @SerializedName("stack_trace")
    String[] stackTrace;

    /**
     * One map per live thread: name, id, state, priority ("p") and stacktrace.
     */
    @SerializedName("all_threads")
    List<HashMap<String, Object>> allThreads;

    /**
     * The last logcat lines of this process before the crash; empty when logcat can't be read.
     */
    @SerializedName("logcat")
    List<String> logcat;
}
