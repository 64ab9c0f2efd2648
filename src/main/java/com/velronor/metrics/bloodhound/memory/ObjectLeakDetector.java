/*
 * Watches objects that should become unreachable and reports those that survive several garbage
 * collections. verifyGC adds a weak entry stamped with the current GC count and, when needed,
 * installs an idle handler on the calling thread's message queue. Each time that queue goes idle
 * the handler compares LogcatMonitor's GC count with the last one seen and, when it has grown,
 * sweeps the watch list. The handler removes itself once the list is empty. createInstance must
 * run first, or verifyGC does nothing.
 */
package com.velronor.metrics.bloodhound.memory;

import android.os.Debug;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;

import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.logcat.LogcatMonitor;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class ObjectLeakDetector {
   private static final String TAG = "ObjectLeakDetector";

   private static ObjectLeakDetector instance;
   /**
    * Last GC count the sweep ran for; starts at 0, so the first idle call that sees any counted GC
    * triggers a sweep.
    */
   private long currentGCCount = 0;

   private final MessageQueue.IdleHandler processIdleHandler = new MessageQueue.IdleHandler() {
      @Override
      public boolean queueIdle() {
         long gcCount = LogcatMonitor.getGcCount();
         if (currentGCCount < gcCount) {
            currentGCCount = gcCount;
            verifyGarbageCollection();
         }

         // Returning false removes the handler from the queue; the flag is cleared so the next
         // verifyGC installs it again.
         if (watchList.size() == 0) {
            isIdlerRegistered.set(false);
            return false;
         }
         return true;
      }
   };

   private AtomicBoolean isIdlerRegistered = new AtomicBoolean(false);
   /**
    * A sorted concurrent set, so entries can be removed while a sweep iterates it.
    */
   private ConcurrentSkipListSet<WeakObjectReference> watchList = new ConcurrentSkipListSet<WeakObjectReference>();

   /**
    * Holds only the class name and a weak reference, so an entry never keeps its object alive.
    */
   private static class WeakObjectReference implements Comparable<WeakObjectReference> {
      public final String objectToString;
      public final long gcCount;
      public final long timeAdded;
      public final WeakReference<Object> weakReference;

      private WeakObjectReference(Object refObject) {
         this.objectToString = refObject.getClass().getName();
         this.gcCount = LogcatMonitor.getGcCount();
         this.weakReference = new WeakReference<Object>(refObject);
         this.timeAdded = SystemClock.uptimeMillis();
      }

      @Override
      public int hashCode() {
         return super.hashCode() * 31 + weakReference.hashCode();
      }

      @Override
      public boolean equals(Object object) {
         // Equality follows compareTo, so two entries match only when GC count, time, class name
         // and reference hash all match.
         return (object instanceof WeakObjectReference) && (compareTo((WeakObjectReference) object) == 0);
      }

      @Override
      public int compareTo(WeakObjectReference rhs) {
         // Orders by GC count when added, then time added, then class name, then reference hash,
         // so older entries come first.
         if (gcCount < rhs.gcCount) {
            return -1;
         }
         else if (gcCount > rhs.gcCount) {
            return 1;
         }
         else if (timeAdded < rhs.timeAdded) {
            return -1;
         }
         else if (timeAdded > rhs.timeAdded) {
            return 1;
         }
         else if (objectToString.compareTo(rhs.objectToString) != 0) {
            return objectToString.compareTo(rhs.objectToString);
         }
         else if (weakReference.hashCode() < rhs.weakReference.hashCode()) {
            return -1;
         }
         else if (weakReference.hashCode() > rhs.weakReference.hashCode()) {
            return 1;
         }
         return 0;
      }
   }

   private ObjectLeakDetector() {
   }

   /**
    * Replaces any earlier instance, dropping its watch list.
    */
   public static void createInstance() {
      instance = new ObjectLeakDetector();
   }

   public static void verifyGC(Object obj) {
      // Tracking is skipped while a debugger is attached.
      if ((instance != null) && LogcatMonitor.isEnabled() && !Debug.isDebuggerConnected()) {
         WeakObjectReference reference = new WeakObjectReference(obj);
         Log.d(TAG, "CheckForObjectLeak: adding GC check for object: " + reference.objectToString);
         instance.watchList.add(reference);
         if (!instance.isIdlerRegistered.get()) {
            instance.registerIdleHandler();
         }
      }
   }

   private void registerIdleHandler() {
      Looper mainLooper = Looper.getMainLooper();
      // The handler goes on the current thread's queue, not the main one; a thread with no looper
      // gets none and the flag stays false. compareAndSet keeps two callers from adding it twice.
      if (mainLooper != null && Looper.myLooper() != null && isIdlerRegistered.compareAndSet(false, true)) {
         Looper.myQueue().addIdleHandler(processIdleHandler);
      }
   }

   private void verifyGarbageCollection() {
      long currentTime = SystemClock.uptimeMillis();
      for (WeakObjectReference reference : watchList) {
         long age = currentTime - reference.timeAdded;
         // Counts GCs since the entry was added: added at count 5 and swept at 8 gives 3.
         long gcAge = (currentGCCount - reference.gcCount);
         if (reference.weakReference.get() == null) {   //The reference has been cleared, the object has been garbage collected
            Log.d(TAG, "Object collected: " + reference.objectToString + " gc age: " + gcAge + ", age: " + (age / 1000.0) + " seconds");
            watchList.remove(reference);
         }
         else if (gcAge > 2) {   //if the object hasn't been garbage collected by the 3rd GC count, assume a possible leak
            watchList.remove(reference);
            Bloodhound.createLeakRecord(reference.objectToString, gcAge);
            Log.e(TAG, "!Object leaked: " + reference.objectToString + " was not garbage collected for " + (age / 1000.0) + " seconds after it was supposed to have no references. It survived 2 garbage collections");
         }
         else {
            Log.d(TAG, "Object checked: " + reference.objectToString + " gc age: " + gcAge + ", age: " + (age / 1000.0) + " seconds");
         }

      }
      Log.d(TAG, "objects pending garbage collection: " + watchList.size());
   }

   private static class ObjectLeakError extends Error {

   }
}
