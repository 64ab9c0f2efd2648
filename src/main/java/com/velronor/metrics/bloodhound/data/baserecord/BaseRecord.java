/*
 * Common fields of every record: the session, two timestamps taken from one Date, a random UUID
 * event id and an event name with an optional prefix. Subclasses rename the event by calling
 * setEventName after this constructor, and the prefix is applied again each time.
 */
package com.velronor.metrics.bloodhound.data.baserecord;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.session.Session;
import com.velronor.metrics.bloodhound.util.Util;

import java.util.Date;
import java.util.UUID;

public class BaseRecord {
  @SerializedName("session")
  protected Session session;
  @SerializedName("event_client_timestamp")
  private String event_client_timestamp;
  @SerializedName("event_client_timestamp_iso8601")
  private String event_client_timestamp_iso8601;
  @SerializedName("event_id")
  private String event_id;
  @SerializedName("event_name")
  private String event_name;
  /**
   * Marked transient, so Gson leaves it out of the JSON; it only feeds setEventName.
   */
  @SerializedName("event_name_prefix")
  private transient String event_name_prefix;

  public BaseRecord(Bloodhound config) {
    session = config.getSession();
    // One Date feeds both formats, so the two timestamps always describe the same instant.
    Date now = new Date();
    event_client_timestamp = Util.DATEFORMAT_UTC.format(now);
    event_client_timestamp_iso8601 = Util.DATEFORMAT_ISO8601.format(now);
    event_id = UUID.randomUUID().toString();
    event_name_prefix = config.getEventNamePrefix();
    // Runs after the prefix is read; with the prefix "app-" the name becomes "app-bloodhound".
    setEventName("bloodhound");
  }

  public void setEventName(String event_name) {
    if (event_name_prefix != null) {
      this.event_name = event_name_prefix + event_name;
    } else {
      this.event_name = event_name;
    }
  }
}
