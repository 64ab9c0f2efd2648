/*
 * Record named "leak-metrics" that carries the leaked class name and its age after a GC loop, both
 * as passed in.
 */
package com.velronor.metrics.bloodhound.data.leak;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.baserecord.ExtendedRecord;

public class LeakRecord extends ExtendedRecord {
  @SerializedName("classname")
  private final String classname;
  @SerializedName("gcAge")
  private final long gcAge;

  public LeakRecord(Bloodhound bloodhound, String className, long ageAfterGCLoop) {
    super(bloodhound);
    setEventName("leak-metrics");
    this.classname = className;
    this.gcAge = ageAfterGCLoop;
    // Sets the inherited page field to null for leak records.
    page = null;
  }
}
