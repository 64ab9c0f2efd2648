package com.velronor.metrics.bloodhound.data.page;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * The page a record was made on. A new page names the page it was opened from by id and name,
 * and takes over its app and location; the channel is set per page. Only the parent's id and
 * name are kept, so the JSON does not grow with the page history.
 */
public class Page {
    @SerializedName("id")
    String id = UUID.randomUUID().toString();
    @SerializedName("type")
    String type;
    @SerializedName("name")
    String name;
    @SerializedName("parentId")
    String parentId;
    @SerializedName("parentName")
    String parentName;
    @SerializedName("app")
    String app;
    @SerializedName("channel")
    String channel;
    @SerializedName("locationName")
    String locationName;
    @SerializedName("locationTag")
    String locationTag;

    /**
     * The page before the first tracked page: no type, name or parent.
     */
    public Page() {
    }

    /**
     * For example, type "deal" and name "deal/123" opened from the "main_screen" page.
     */
    public Page(String type, String name, Page parent) {
        this.type = type;
        this.name = name;
        if (parent != null) {
            parentId = parent.id;
            parentName = parent.name;
            app = parent.app;
            locationName = parent.locationName;
            locationTag = parent.locationTag;
        }
    }

    public void updateLocation(String locationName, String locationTag) {
        this.locationName = locationName;
        this.locationTag = locationTag;
    }

    public void updateApp(String app) {
        this.app = app;
    }

    public void updateChannel(String channel) {
        this.channel = channel;
    }
}
