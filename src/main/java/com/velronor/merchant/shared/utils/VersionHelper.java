package com.velronor.merchant.shared.utils;

import java.util.StringTokenizer;

/**
 * Simple helper for doing version comparisons.
 */
public final class VersionHelper {
    private VersionHelper() {
        // Hide constructor
    }

    /**
     * Compares the left hand current version against the server version and based on that
     * returns the following.
     *
     * @param currentVersion Current version being checked. Must be in a periods delimited format of Major.Minor.Revision
     * @param serverVersion  Compare version. Must be in a periods delimited format of Major.Minor.Revision
     * @return Integer representing the version difference. 1 : current major is lower than server major, 2 : current minor
     * is lower than server minor, 3 : current revision is lower than server revision, 0 : versions are identical, -1 : current
     * major is higher than server major, -2 : current minor is higher than server minor, -3 : current revision is higher than
     * server revision
     */
    public static int compareVersion(String currentVersion, String serverVersion) {
        // Parts that are absent stay 0, so "2" compares as 2.0.0; e.g. "1.2" against "1.10.0"
        // returns 2 because minor 2 < 10.
        Version currentVersionObj = new Version();
        Version serverVersionObj = new Version();
        splitToBuildNo(currentVersion, currentVersionObj);
        splitToBuildNo(serverVersion, serverVersionObj);
        return compare(currentVersionObj, serverVersionObj);
    }

    private static int compare(Version current, Version server) {
        // Parts compare numerically from major down; the first difference decides, and a negative
        // result means current is newer.
        if (current.strMajor > server.strMajor) {
            return -1;
        }

        if (current.strMajor < server.strMajor) {
            return 1;
        }

        if (current.strMinor > server.strMinor) {
            return -2;
        }

        if (current.strMinor < server.strMinor) {
            return 2;
        }

        if (current.strRevision > server.strRevision) {
            return -3;
        }

        if (current.strRevision < server.strRevision) {
            return 3;
        }
        return 0;
    }

    /**
     * Splits a version string into it's major, minor and revision version numbers. Resulting values are placed in the version
     * object
     *
     * @param inputString String of a version based on the expected format of major.minor.revision
     * @param version     Version object holds the results of the split
     */
    private static void splitToBuildNo(String inputString, Version version) {
        // StringTokenizer skips empty segments, so "1..2" reads as major 1, minor 2.
        StringTokenizer stk = new StringTokenizer(inputString, ".");
        splitToBuildNo(version, stk);
    }

    private static void splitToBuildNo(Version version, StringTokenizer stk) {
        if (stk.hasMoreTokens()) {
            version.strMajor = getAsIntSafe(stk.nextToken());
            addMinorAndRevision(version, stk);
        }
    }

    private static void addMinorAndRevision(Version version, StringTokenizer stk) {
        if (stk.hasMoreTokens()) {
            version.strMinor = getAsIntSafe(stk.nextToken());
            addRevision(version, stk);
        }
    }

    private static int getAsIntSafe(String token) {
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            // A dash suffix is dropped, e.g. "3-beta" parses as 3; tokens without a dash fall back
            // to NumberUtil.getFirstNumberSequence.
            if (token.contains("-")) {
                return getAsIntSafe(token.substring(0, token.indexOf('-')));
            }
            return NumberUtil.getFirstNumberSequence(token);
        }
    }

    private static void addRevision(Version version, StringTokenizer stk) {
        if (stk.hasMoreTokens()) {
            version.strRevision = getAsIntSafe(stk.nextToken());
        }
    }

    private static class Version {
        /**
         * Parsed int parts; each stays 0 when the version string lacks it.
         */
        int strMajor;
        int strMinor;
        int strRevision;
    }
}
