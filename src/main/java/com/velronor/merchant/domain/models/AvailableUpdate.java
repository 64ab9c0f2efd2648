/*
 * Decides from version strings whether the app should offer or require an update, and carries that
 * result as a Parcelable together with the new version and download link. forVersion compares the
 * installed version with the force threshold and the available threshold. Equality and hash rest
 * on the version alone, and shouldUpdate relies on this when it compares against NONE.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.shared.utils.DeviceInfo;
import com.velronor.merchant.shared.utils.ParcelableUtilsKt;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.merchant.shared.utils.VersionHelper;

//model for when an update is available for the app
public class AvailableUpdate implements Parcelable {
    public static final AvailableUpdate NONE = new AvailableUpdate(false, "", "");

    public static final Creator<AvailableUpdate> CREATOR = new Creator<AvailableUpdate>() {
        @Override
        public AvailableUpdate createFromParcel(Parcel in) {
            return new AvailableUpdate(in);
        }

        @Override
        public AvailableUpdate[] newArray(int size) {
            return new AvailableUpdate[size];
        }
    };

    /**
     * The force threshold is tested before the available one. If both comparisons are positive,
     * the result is a forced update; if neither is, NONE is returned.
     */
    public static AvailableUpdate forVersion(DeviceInfo deviceInfo, String version, String link, String availableVersion, String forceUpdate) {
        final String currentVersion = deviceInfo.getApplicationVersion();

        if(VersionHelper.compareVersion(currentVersion, forceUpdate) > 0) {
            return new AvailableUpdate(true, version, link);
        }

        if(VersionHelper.compareVersion(currentVersion, availableVersion) > 0) {
            return new AvailableUpdate(false, version, link);
        }

        return NONE;
    }

    private final boolean force;
    private final String version;
    private final String downloadLink;

    private AvailableUpdate(boolean force, String version, String downloadLink) {
        this.force = force;
        this.version = StringUtils.asNonNull(version);
        this.downloadLink = StringUtils.asNonNull(downloadLink);
    }

    public boolean haveToUpdate() {
        return force;
    }

    public boolean shouldUpdate() {
        // True for any result whose version differs from NONE's empty version. An update built
        // with an empty version string therefore counts as no update, whatever its flag or link.
        return !equals(NONE);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtilsKt.writeBoolean(dest, force);
        dest.writeString(version);
        dest.writeString(downloadLink);
    }

    private AvailableUpdate(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: flag, version, link.
        this.force = ParcelableUtilsKt.readBoolean(in);
        this.version = in.readString();
        this.downloadLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLink() {
        return downloadLink;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof AvailableUpdate)) {
            return false;
        }

        return version.equals(((AvailableUpdate) o).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }
}
