/*
 * One event with a random UUID id, a type, and a widget list that holds the content item first and
 * then a content-free copy of the widget.
 */
package com.velronor.metrics.bloodhound.data.event;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.data.Widget;
import com.velronor.metrics.bloodhound.data.WidgetContent;
import com.velronor.metrics.bloodhound.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Event {
  @SerializedName("id")
  final String id = UUID.randomUUID().toString();
  @SerializedName("type")
  final String type;
  @SerializedName("widgets")
  final List<Object> widgets;

  public Event(String type, Widget widget, WidgetContent widgetContent) {
    this.type = type;
    // With no widget, the list is null and any widgetContent passed in is dropped.
    if(widget != null) {
      // Clone this widget without content
      Widget newWidget = Util.cloneThroughJson(widget);
      // Content is cleared on the value that cloneThroughJson returns, not on the widget argument.
      newWidget.clearContent();

      widgets = new ArrayList<Object>();
      if (widgetContent != null) {
        widgets.add(widgetContent);
      }
      widgets.add(newWidget);
    } else {
      widgets = null;
    }
  }
}
