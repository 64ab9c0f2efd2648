/*
 * Named widget holding a content list that clearContent empties and then sets to null.
 */
package com.velronor.metrics.bloodhound.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Widget {
  @SerializedName("name")
  public String name;
  @SerializedName("content")
  List<WidgetContent> content;

  public Widget(String widgetName) {
    name = widgetName;
  }

  /**
   * Clearing also empties the list for anyone else holding it; afterwards content is null in every
   * case.
   */
  public void clearContent() {
    if (content != null) {
      content.clear();
    }
    content = null;
  }

}
