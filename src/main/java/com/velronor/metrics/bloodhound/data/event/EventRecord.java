/*
 * Record of type "event" that wraps an Event built from the given type, widget and content.
 */
package com.velronor.metrics.bloodhound.data.event;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.Widget;
import com.velronor.metrics.bloodhound.data.WidgetContent;
import com.velronor.metrics.bloodhound.data.baserecord.ExtendedRecord;

public class EventRecord extends ExtendedRecord {
  @SerializedName("type")
  String type = "event";
  @SerializedName("event")
  Event event;

  public EventRecord(Bloodhound config, String eventType, Widget widget, WidgetContent widgetContent) {
    super(config);
    // Repeats the constructor's default name, so the result is again the prefix plus "bloodhound".
    setEventName("bloodhound");
    this.event = new Event(eventType, widget, widgetContent);
  }
}
