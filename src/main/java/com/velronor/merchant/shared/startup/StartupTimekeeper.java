/*
 * Holds one shared instance that stamps the start and end of application creation through a
 * TimeStamps pair; the start call must come before the end call for the two stamps to bracket that
 * work.
 */
package com.velronor.merchant.shared.startup;

/**
 * Keeps a track of how long the startup takes
 */
public class StartupTimekeeper {
    private static final StartupTimekeeper INSTANCE = new StartupTimekeeper();
    private final TimeStamps applicationTimeStamps = new TimeStamps();
    private final TimeStamps activityTimeStamps = new TimeStamps();
    private boolean isColdStart = true;

    private StartupTimekeeper() {}

    public static StartupTimekeeper getInstance() {
        return INSTANCE;
    }

    public void applicationOnCreateStarted() {
        applicationTimeStamps.trackStart();
    }

    public void applicationOnCreateEnded() {
        applicationTimeStamps.trackEnd();
    }

}
