package com.velronor.metrics.bloodhound.data.baserecord;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.page.Page;
import com.velronor.metrics.bloodhound.data.user.User;

/**
 * Adds the user, page and channel current at construction to the base record. Bloodhound copies
 * the user and page before changing them, so the record keeps the values it was built with.
 */
public class ExtendedRecord extends BaseRecord {
    @SerializedName("user")
    protected User user;
    @SerializedName("page")
    protected Page page;
    @SerializedName("channel")
    protected String channel;
    /**
     * Left null unless a subclass takes a snapshot; Gson then leaves it out.
     */
    @SerializedName("memory")
    protected Memory memory;

    public ExtendedRecord(Bloodhound config) {
        super(config);
        user = config.getUser();
        page = config.getPage();
        channel = config.getChannel();
    }
}
