/*
 * Crash record whose constructor names the event, takes a memory snapshot and records the time
 * since app start. logCrash then fills in the throwable's details: the printed stack trace and its
 * first line, the thread id, a hash of the call path, the message, the stack of every live thread,
 * recent logcat lines and a suspect frame.
 */
package com.velronor.metrics.bloodhound.data.crash;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.baserecord.ExtendedRecord;
import com.velronor.metrics.bloodhound.data.baserecord.Memory;
import com.velronor.metrics.bloodhound.data.logcat.LogcatReader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class CrashRecord extends ExtendedRecord {
  @SerializedName("crash_details")
  private CrashDetails crashDetails;

  @SerializedName("exception_message")
  private String exceptionMessage;

  /**
   * Hex hash from getStackTraceHash. It is equal for crashes that share the same class and method
   * names along the whole cause chain.
   */
  @SerializedName("stack_trace_hash")
  private String stackTraceHash;

  @SerializedName("suspect_line")
  private String suspectLine;

  @SerializedName("thread_id")
  private long threadId;

  @SerializedName("throwable_name")
  private String throwableName;

  /**
   * The time from app start until a crash occurs.
   * Uses SystemClock.elapsedRealtime(), which keeps counting in sleep mode and is monotonic.
   */
  @SerializedName("time_to_crash_ms")
  private final long timeToCrash;

  public CrashRecord(Bloodhound bloodhound) {
    super(bloodhound);
    setEventName("crash-metrics");
    memory = new Memory();
    crashDetails = new CrashDetails();
    timeToCrash = SystemClock.elapsedRealtime() - Bloodhound.APP_START_TIME;
  }

  public void logCrash(Thread thread, Throwable ex) {
    crashDetails.stackTrace = getFullStackTrace(ex);
    this.threadId = thread.getId();
    this.stackTraceHash = getStackTraceHash(ex);
    this.exceptionMessage = ex.getMessage();
    crashDetails.allThreads = getThreadStackTraces();
    // The first printed line is the throwable's toString, for example
    // "java.lang.IllegalStateException: boom", so throwableName includes the message when there is
    // one.
    if (crashDetails.stackTrace != null && crashDetails.stackTrace.length >= 1) {
      this.throwableName = crashDetails.stackTrace[0];
    }
    crashDetails.logcat = getLogcatLines();

    // If no frame qualifies, suspectLine stays null.
    final StackTraceElement suspectStackTrace = getSuspectedLine(ex);

    if (suspectStackTrace != null) {
      suspectLine = suspectStackTrace.toString();
    }
  }

  /**
   * Asks LogcatReader for 128 lines.
   */
  private List<String> getLogcatLines() {
    LogcatReader reader = new LogcatReader();
    return reader.readLines(128);
  }

  /**
   * Prints the throwable and each of its causes in turn, split into lines.
   */
  private static String[] getFullStackTrace(Throwable ex) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    // printStackTrace already prints each cause after the throwable's own frames.
    ex.printStackTrace(pw);
    // Splits on "\n" only, giving one array entry per printed line, such as "\tat
    // a.B.c(B.java:3)".
    return sw.toString().split("\n");
  }

  private List<HashMap<String, Object>> getThreadStackTraces() {
    List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
    // The TreeMap is ordered by ThreadComparator, so threads appear by ascending id whatever the
    // order of Thread.getAllStackTraces.
    SortedMap<Thread, StackTraceElement[]> allThreads = new TreeMap<Thread, StackTraceElement[]>(new ThreadComparator());
    allThreads.putAll(Thread.getAllStackTraces());
    for (Map.Entry<Thread, StackTraceElement[]> entry : allThreads.entrySet()) {
      HashMap<String, Object> threadMap = new HashMap<String, Object>();
      Thread thread = entry.getKey();
      StackTraceElement[] stacktrace = entry.getValue();

      threadMap.put("name", thread.getName());
      threadMap.put("id", thread.getId());
      threadMap.put("state", thread.getState().name());
      // Key "p" holds the thread priority.
      threadMap.put("p", thread.getPriority());

      List<String> stackLine = new ArrayList<String>();
      StringBuilder line = new StringBuilder();
      // Each frame becomes one string, such as "com.app.Foo.bar(Foo.java:42)".
      for (StackTraceElement s : stacktrace) {
        line.append(s.getClassName());
        line.append(".");
        line.append(s.getMethodName());
        line.append("(");
        // The file name is checked first, so a native frame with no file name prints "Unknown
        // Source". A line number of -2 is how StackTraceElement marks a native method.
        if (s.getFileName() == null) {
          line.append("Unknown Source");
        } else if (s.getLineNumber() == -2) {
          line.append("Native Method");
        } else {
          line.append(s.getFileName());
          line.append(":");
          line.append(s.getLineNumber());
        }
        line.append(")");
        stackLine.add(line.toString());
        // Resets the reused builder; without this, each line would also contain all earlier
        // frames.
        line.setLength(0);
      }
      threadMap.put("stacktrace", stackLine);
      list.add(threadMap);
    }
    return list;
  }

  /**
   * The suspect line is the first frame whose class was not loaded by the system class loader
   * or one of its parents.
   */
  private StackTraceElement getSuspectedLine(Throwable ex) {
    // Frames are checked from the top down, and classes that Class.forName cannot load are
    // skipped.
    for (StackTraceElement line : ex.getStackTrace()) {
      Class<?> lineClass;
      try {
        lineClass = Class.forName(line.getClassName());
      } catch (ClassNotFoundException e) {
        continue;
      }
      boolean isFromCompiledApp = false;
      // Walks from the system class loader up through its parents. A match on any of them rules
      // the frame out as the suspect.
      ClassLoader loader = ClassLoader.getSystemClassLoader();
      while (loader != null) {
        if (lineClass.getClassLoader() == loader) {
          isFromCompiledApp = true;
          break;
        }
        loader = loader.getParent();
      }
      if (!isFromCompiledApp) {
        return line;
      }
    }
    return null;
  }

  /**
   * Concatenates the class and method names of each frame of ex, then of each cause in turn. Line
   * numbers are left out, so a change that only moves code keeps the hash.
   */
  private String getStackTraceHash(Throwable ex) {
    StringBuilder details = new StringBuilder();
    Throwable parse = ex;
    do {
      for (StackTraceElement ste : parse.getStackTrace()) {
        details.append(ste.getClassName()).append(ste.getMethodName());
      }
      parse = parse.getCause();
      if (parse == null) {
        break;
      }
    } while (true);
    // Hex form of String.hashCode: a hash of -1 gives "ffffffff" and a hash of 255 gives "ff".
    return Integer.toHexString(details.toString().hashCode());
  }

  /**
   * Orders threads by id, ascending.
   */
  private class ThreadComparator implements Comparator<Thread> {
    @Override
    public int compare(Thread t1, Thread t2) {
      Long long1 = t1.getId();
      Long long2 = t2.getId();
      if (long1 == null) {
        return long2 == null ? 0 : 1;
      }
      return long2 == null ? -1 : long1.compareTo(long2);
    }
  }

}
