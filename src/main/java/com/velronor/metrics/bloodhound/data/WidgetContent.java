/*
 * One item of widget content: a type, a name, a position and a string map. updateData creates the
 * map on first use.
 */
package com.velronor.metrics.bloodhound.data;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class WidgetContent {
  @SerializedName("type")
  String type;
  @SerializedName("name")
  String name;
  @SerializedName("position")
  Integer position;
  @SerializedName("typePosition")
  Integer typePosition = 0;
  @SerializedName("data")
  Map<String, String> data;
  @SerializedName("impressionCount")
  public int impressionCount = 0;

  public WidgetContent() {
  }

  public WidgetContent(String type, String name, Integer position, Map<String,String> data) {
    this.type = type;
    this.name = name;
    this.position = position;
    this.data = data;
  }

  /**
   * Only the name is set here; typePosition and impressionCount keep their initial 0.
   */
  public WidgetContent(String nameValue) {
    this(null, nameValue, null, null);
  }

  /**
   * Creates the map on the first call. A map passed to the constructor is written into directly,
   * and a repeated key replaces its old value.
   */
  public void updateData(String key, String value) {
    if(null == data) {
      data = new HashMap<String, String>();
    }
    data.put(key, value);
  }
}
