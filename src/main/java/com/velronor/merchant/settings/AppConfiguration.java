/*
 * Answers app-wide identity questions from stored preferences, bundled resources and device info:
 * the client id to send, a per-install unique id, the app version and the stored redemption
 * location. The unique id is created lazily on its first read and then stored, so later reads
 * return that same value for as long as the preference keeps it.
 */
package com.velronor.merchant.settings;

import android.content.res.Resources;

import com.velronor.merchant.shared.utils.DeviceInfo;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

import java.util.UUID;

import javax.inject.Singleton;

@Singleton
public class AppConfiguration {

    private final Persistance persistance;
    private final DeviceInfo deviceInfo;
    private final Resources resources;

    public AppConfiguration(Persistance persistance, DeviceInfo deviceInfo, Resources resources) {
        this.persistance = persistance;
        this.resources = resources;
        this.deviceInfo = deviceInfo;
    }

    /**
     * A non-empty client id stored under the debug preference wins; a null or empty one falls back
     * to the client id bundled in resources.
     */
    public String getClientId() {
        String clientId = persistance.getString(R.string.debug_client_id);
        if (StringUtils.notNullOrEmpty(clientId)) {
            return clientId;
        }
        return resources.getString(R.string.internals_client_id);
    }

    public String getUniqueId() {
        String uniqueId = getPersistedUniqueId();
        // Null and empty both count as absent, so a blank stored id is replaced by a freshly
        // generated one.
        if (StringUtils.nullOrEmpty(uniqueId)) {
            uniqueId = generateAndPersistUniqueId();
        }
        return uniqueId;
    }

    public String getVersion() {
        return deviceInfo.getApplicationVersion();
    }

    public String getDeviceLocation() {
        return StringUtils.asNonNull(persistance.getString(R.string.pref_redemption_location));
    }

    private String generateAndPersistUniqueId() {
        String id = generateUniqueId();
        persistUniqueId(id);
        return id;
    }

    /**
     * A random UUID in its standard text form, 36 characters including hyphens.
     */
    private String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    private void persistUniqueId(String id) {
        persistance.set(R.string.pref_unique_id, id);
    }

    private String getPersistedUniqueId() {
        return persistance.getString(R.string.pref_unique_id);
    }

}
