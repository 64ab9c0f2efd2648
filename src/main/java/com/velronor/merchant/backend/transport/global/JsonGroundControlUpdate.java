/*
 * Turns the four version and link strings into an AvailableUpdate for the given device.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.domain.models.AvailableUpdate;
import com.velronor.merchant.shared.utils.DeviceInfo;
import com.velronor.merchant.shared.utils.StringUtils;

public class JsonGroundControlUpdate {
    String force_version;
    String latest_version;
    String suggest_version;
    String latest_link;

    public AvailableUpdate getUpdate(DeviceInfo deviceInfo) {
        // When the nullOrEmpty check over all four strings holds, no update is offered. forVersion
        // takes its arguments as latest, link, suggest, then force.
        if (StringUtils.nullOrEmpty(force_version, latest_link, latest_version, suggest_version)) return AvailableUpdate.NONE;
        return AvailableUpdate.forVersion(deviceInfo, latest_version, latest_link, suggest_version, force_version);
    }
}
